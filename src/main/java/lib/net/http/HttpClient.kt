package lib.net.http

import android.content.Context
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** JSON over HTTP: the body is sent as JSON and the answer is read into the given class. */
object HttpClient {
    private val JSON = "application/json; charset=utf-8".toMediaType()
    private val gson = Gson()
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    }

    /** A request not sent yet; [execute] sends it on the calling thread. */
    class Call<T> internal constructor(private val request: Request, private val type: Class<T>) {
        @Throws(IOException::class)
        fun execute(): T {
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for ${request.url}")
                val text = response.body?.string() ?: throw IOException("empty body for ${request.url}")
                return gson.fromJson(text, type) ?: throw IOException("empty answer for ${request.url}")
            }
        }
    }

    @JvmStatic
    fun <T> post(context: Context, url: String, body: Any, type: Class<T>): Call<T> {
        val request = Request.Builder()
            .url(url)
            .header("User-Agent", context.packageName)
            .post(gson.toJson(body).toRequestBody(JSON))
            .build()
        return Call(request, type)
    }

    @JvmStatic
    fun <T> get(url: String, type: Class<T>): Call<T> =
        Call(Request.Builder().url(url).get().build(), type)
}
