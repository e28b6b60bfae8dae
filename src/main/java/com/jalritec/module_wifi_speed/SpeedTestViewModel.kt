package com.jalritec.module_wifi_speed

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalritec.ui.base.BaseViewModel
import com.renterex.server.ctseasy.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okio.BufferedSink
import speedtest.SpeedResult
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.coroutines.coroutineContext

/**
 * Speed test over HTTP against the speed-test server named by a setting:
 * ping = round trip of small GET {base}/ping requests, download = GET {base}/download?size=N,
 * upload = POST of N bytes to {base}/upload. Each stage runs at most [STAGE_MS] ms.
 *
 * The base URL comes from the system property "speedtest.url", else from the app's
 * SharedPreferences "speed_test_config" key "speed_test_url", else [DEFAULT_URL] on this machine.
 */
class SpeedTestViewModel : BaseViewModel() {
    private val mDelayMs = MutableLiveData<String>()
    private val mDownloadSp = MutableLiveData<SpeedResult>()
    private val mUploadSp = MutableLiveData<SpeedResult>()
    private val mUrlValid = MutableLiveData<Boolean>()

    private val client = OkHttpClient.Builder()
        .connectTimeout(5, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .build()

    private var baseUrl: HttpUrl? = null
    private var job: Job? = null
    @Volatile private var currentCall: Call? = null
    @Volatile private var cancelled = false

    fun getMDelayMs(): LiveData<String> = mDelayMs
    fun getMDownloadSp(): LiveData<SpeedResult> = mDownloadSp
    fun getMUploadSp(): LiveData<SpeedResult> = mUploadSp
    fun getMUrlValid(): LiveData<Boolean> = mUrlValid

    /** Reads the server address from the setting and reports whether it is a usable URL. */
    fun initUrls() {
        val prefs = App.mApp.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val url = System.getProperty(PROP_URL)?.takeIf { it.isNotBlank() }
            ?: prefs.getString(KEY_URL, null)?.takeIf { it.isNotBlank() }
            ?: DEFAULT_URL
        baseUrl = url.trimEnd('/').toHttpUrlOrNull()
        mUrlValid.value = baseUrl != null
    }

    private fun endpoint(path: String): HttpUrl? = baseUrl?.newBuilder()?.addPathSegment(path)?.build()

    /** Round trip of [PING_COUNT] small requests; posts the best time in ms ("" on failure). */
    fun pingNetDelay() {
        cancelled = false
        job = viewModelScope.launch(Dispatchers.IO) {
            val url = endpoint("ping")
            var best = Long.MAX_VALUE
            repeat(PING_COUNT) {
                if (url == null || cancelled) return@repeat
                val start = System.nanoTime()
                try {
                    val call = client.newCall(Request.Builder().url(url).header("Cache-Control", "no-cache").build())
                    currentCall = call
                    call.execute().use { it.body?.bytes() }
                    best = minOf(best, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start))
                } catch (e: Exception) {
                }
            }
            mDelayMs.postValue(if (best == Long.MAX_VALUE) "" else best.coerceAtLeast(1).toString())
        }
    }

    fun doDownload() {
        cancelled = false
        job = viewModelScope.launch(Dispatchers.IO) {
            val url = endpoint("download")?.newBuilder()?.addQueryParameter("size", DOWNLOAD_BYTES.toString())?.build()
            mDownloadSp.postValue(measure { if (url == null) 0L else download(url) })
        }
    }

    fun doUpload() {
        cancelled = false
        job = viewModelScope.launch(Dispatchers.IO) {
            val url = endpoint("upload")
            mUploadSp.postValue(measure { if (url == null) 0L else upload(url) })
        }
    }

    /** Stops the running stage; the stage then reports state 4. */
    fun doUserCancel(cancel: Boolean) {
        if (!cancel) return
        cancelled = true
        currentCall?.cancel()
        job?.cancel()
    }

    private suspend fun measure(transfer: suspend () -> Long): SpeedResult {
        val start = System.nanoTime()
        val bytes = try {
            transfer()
        } catch (e: Exception) {
            -1L
        }
        val seconds = (System.nanoTime() - start) / 1e9
        return when {
            cancelled || !coroutineContext.isActive -> SpeedResult(SpeedResult.STATE_CANCEL, "")
            bytes <= 0 || seconds <= 0 -> SpeedResult(SpeedResult.STATE_FAIL, "")
            else -> SpeedResult(SpeedResult.STATE_DONE, String.format(Locale.US, "%.2f", bytes * 8 / 1e6 / seconds))
        }
    }

    private fun download(url: HttpUrl): Long {
        val call = client.newCall(Request.Builder().url(url).header("Cache-Control", "no-cache").build())
        currentCall = call
        var total = 0L
        val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(STAGE_MS)
        call.execute().use { response ->
            if (!response.isSuccessful) return 0
            val source = response.body?.byteStream() ?: return 0
            val buffer = ByteArray(16 * 1024)
            while (!cancelled && System.nanoTime() < deadline) {
                val n = source.read(buffer)
                if (n < 0) break
                total += n
            }
        }
        return total
    }

    private fun upload(url: HttpUrl): Long {
        var sent = 0L
        val deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(STAGE_MS)
        val body = object : RequestBody() {
            override fun contentType() = "application/octet-stream".toMediaType()
            override fun contentLength() = -1L
            override fun writeTo(sink: BufferedSink) {
                val chunk = ByteArray(16 * 1024) { it.toByte() }
                var left = UPLOAD_BYTES
                while (left > 0 && !cancelled) {
                    val n = minOf(left, chunk.size.toLong()).toInt()
                    sink.write(chunk, 0, n)
                    left -= n
                    sent += n
                    if (System.nanoTime() >= deadline) break
                }
            }
        }
        val call = client.newCall(Request.Builder().url(url).post(body).build())
        currentCall = call
        call.execute().use { response -> if (!response.isSuccessful) return 0 }
        return sent
    }

    override fun onCleared() {
        super.onCleared()
        doUserCancel(true)
    }

    companion object {
        const val PROP_URL = "speedtest.url"
        const val PREFS = "speed_test_config"
        const val KEY_URL = "speed_test_url"
        const val DEFAULT_URL = "http://127.0.0.1:8765/speedtest"
        private const val PING_COUNT = 3
        private const val STAGE_MS = 8000L
        private const val DOWNLOAD_BYTES = 8L * 1024 * 1024
        private const val UPLOAD_BYTES = 4L * 1024 * 1024
    }
}
