package lib.network.request

import android.content.Context
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/** A request sent as plain text. */
interface PlainRequest {
    fun encode(): String
}

/** An answer read from plain text. */
interface PlainPayload {
    fun decode(body: String)
}

class PlainResponse<T>(val payload: T)

private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).readTimeout(20, TimeUnit.SECONDS).build()

/** POSTs [request] to [url] and reads the answer into a new [cls]; a failed call or an HTTP error throws. */
@Suppress("UNUSED_PARAMETER")
@Throws(IOException::class)
fun <T : PlainPayload> sendProtoPlainRequest2(context: Context, url: String, request: PlainRequest, cls: Class<T>): PlainResponse<T> {
    val body = request.encode().toRequestBody("text/plain; charset=utf-8".toMediaType())
    client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code}")
        val payload = cls.getDeclaredConstructor().newInstance()
        payload.decode(response.body?.string().orEmpty())
        return PlainResponse(payload)
    }
}
