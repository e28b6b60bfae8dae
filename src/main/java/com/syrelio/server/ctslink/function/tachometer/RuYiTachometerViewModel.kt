/*
 * Measures network quality by timing a download, an upload and a series of system pings, and
 * publishes each figure through r holders that the UI reads. doDownload and doUpload each launch a
 * GlobalScope coroutine that runs a blocking transfer through one shared client. They report speed
 * about every 500 ms and then a final average, and flag either success or a network error.
 * pingNetDelay runs the ping binary up to six times and parses its text output. The stopped flag
 * is shared by every loop and callback. reset sets it and restart clears it, and loadUrls must run
 * first because both URLs start empty.
 */
package com.syrelio.server.ctslink.function.tachometer

import android.annotation.SuppressLint
import android.text.TextUtils
import app.config.policy.PolicyManager
import app.main.base.core.feature.speed.model.PingResult
import app.main.base.core.icon.WifiIconHelper
import app.main.base.core.ui.vm.BaseViewModel
import app.main.base.core.util.NetworkUtils
import app.main.base.core.util.SizeUtils
import app.main.base.core.util.wifi.WifiItem
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.utils.wifi.RuYiWifiManager
import f.p.r
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.min
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import m.a0
import m.b0
import m.x
import m.z
import n.g_2
import okhttp3.internal.closeQuietly

class RuYiTachometerViewModel : BaseViewModel() {
    /**
     * Read by every transfer loop and result callback; set only by reset and cleared only by
     * restart.
     */
    private var stopped = false
    private var pingResult = r<PingResult>()
    private var uploadProgress = r<Float>()
    private var downloadProgress = r<Float>()

    private var downloadSuccess = r<Boolean>()
    private var uploadSuccess = r<Boolean>()
    private var networkError = r<Boolean>()

    private val wifiName = r<String>("")
    private val wifiIcon = r<Int>(R.drawable.ic_wifi_01)

    /**
     * Stay empty until loadUrls runs, and a transfer uses whatever value is set when it starts.
     */
    private var uploadUrl = ""
    private var downloadUrl = ""
    companion object {
        /**
         * Built once and shared by every instance and every request, with three settings each
         * given 20 seconds.
         */
        private val client = z.a_2()
            .apply {
                L(20, TimeUnit.SECONDS)
                M(20, TimeUnit.SECONDS)
                b(20, TimeUnit.SECONDS)
            }
            .a()

        fun getClient(): z {
            return client
        }
    }

    /**
     * Inner, so that f can consult the enclosing isStopped and end the upload early.
     */
    inner class UploadRequestBody(private val progressCall: (Float) -> Unit) : b0() {
        private var startTime = 0L
        private var bytesWritten = 0L

        /**
         * Declares 1000 * 1024 * 1024 = 1,048,576,000 bytes, which f also uses as the cap on how
         * much it writes.
         */
        override fun a(): Long {
            val size = 1000 * 1024 * 1024L
            return size
        }

        override fun b(): x? {
            return x.e.a("multipart/form-data")
        }

        /**
         * Writes the same zero-filled 8192-byte buffer repeatedly until 8000 ms pass, the model is
         * stopped, or the cap is reached. Speed is toMb(bytes) * 1000 / elapsed ms, so 40 after
         * 4000 ms gives 10.
         */
        override fun f(sink: g_2) {
            startTime = System.currentTimeMillis()
            var lastUpdate =  System.currentTimeMillis()
            val contentLength = a()

            val buffer = ByteArray(8192)

            val df = DecimalFormat("0.#")
            var count = buffer.size
            while (count> 0 && System.currentTimeMillis()  - startTime <= 8000&& !isStopped()) {
                sink.f(buffer, 0, count)

                bytesWritten += count
                // Shrinks the last chunk to the bytes left under the cap, and becomes 0 once the
                // cap is reached, which ends the loop.
                count =  min(buffer.size.toLong(), contentLength - bytesWritten).toInt()
                if(abs(System.currentTimeMillis() - lastUpdate) >= 500){
                    lastUpdate = System.currentTimeMillis()
                   val speed = SizeUtils.toMb(bytesWritten) * 1000f /(System.currentTimeMillis() - startTime)
                    progressCall(df.format(speed).toFloat())
                }
            }
        }
        /**
         * Measures up to the moment of the call, so the time spent waiting for the response after
         * f returns is counted too. US symbols keep a dot decimal that toFloat can parse, so 25
         * over 10000 ms gives 2.5.
         */
        fun getAverageSpeed() :Float{
            val progress = System.currentTimeMillis()
            val speed = SizeUtils.toMb(bytesWritten)* 1000f /(progress - startTime)

            return DecimalFormat("0.#", DecimalFormatSymbols(Locale.US)).format(speed).toFloat()
        }

    }
    

    /**
     * Progress is forwarded only while the model is running and the device is connected. On
     * completion, networkError or downloadSuccess is set depending on connectivity, and nothing is
     * set once stopped.
     */
    fun doDownload(){
        GlobalScope.launch {
            downloadFile(progress = {
                if(!isStopped() && NetworkUtils.isConnected(App.getContext()))
                    getDownloadProgress().j(it)
            }, done = {
                if(!isStopped())
                    if(!NetworkUtils.isConnected(App.getContext())){
                        getNetworkError().j(true)
                    }  else {
                        getDownloadSuccess().j(true)
                    }
            })
        }
    }
    /**
     * Only the download and ping are started again here; the upload has to be started separately.
     */
    fun restart(){
        stopped = false
        doDownload()
        pingNetDelay()
    }
    /**
     * Uses the same gating as doDownload, but forwards to the upload holders.
     */
    fun doUpload(){
        GlobalScope.launch {
            startUploadTask(
                progressCall = {
                    if(!isStopped() && NetworkUtils.isConnected(App.getContext()))
                        getUploadProgress().j(it)
                },
                done = {
                    if(!isStopped())
                        if(!NetworkUtils.isConnected(App.getContext())){
                            getNetworkError().j(true)
                        }  else {
                            getUploadSuccess().j(true)
                        }
                }
            )
        }
    }


    fun getPingResult(): r<PingResult> {
        return pingResult
    }

    fun getDownloadSuccess(): r<Boolean> {
        return downloadSuccess
    }

    fun getDownloadProgress(): r<Float> {
        return downloadProgress
    }

    fun getNetworkError(): r<Boolean> {
        return networkError
    }

    fun getUploadSuccess(): r<Boolean> {
        return uploadSuccess
    }

    fun getUploadProgress(): r<Float> {
        return uploadProgress
    }

    fun getWifiIcon(): r<Int> {
        return wifiIcon
    }

    fun getWifiName(): r<String> {
        return wifiName
    }

    /**
     * Matches the connected SSID against scan results and accepts a match only when an IP address
     * is assigned (nonzero). With no match, the name and icon keep their previous values.
     */
    fun updateWifiInfo() {
        val wifiSsid = RuYiWifiManager.getInstance().getWifiManager().connectionInfo.ssid
        val wifiIpAddress = RuYiWifiManager.getInstance().getWifiManager().connectionInfo.ipAddress
        val scanResult: WifiItem? = RuYiWifiManager.getInstance().getScanResults()
            .firstOrNull { TextUtils.equals(wifiSsid, it.ssid()) && wifiIpAddress != 0 }
        scanResult?.let {
            getWifiName().m(it.ssid())
            getWifiIcon().m(WifiIconHelper.getIcon(scanResult))
        }
    }
    /**
     * The list wins when it has entries or when no backup is set. Zero or one entry takes the
     * first entry or "", and three entries pick index 0, 1 or 2 at random. Any URL still empty
     * afterwards falls back to a fixed address.
     */
    fun loadUrls(){

        val prefs = PolicyManager.getInstance().getPreference("page_default")
        val list = prefs.getStringArray("key_download_list", arrayOf())
        val downloadBackUrl = prefs.getString("key_backup_download_url", "")
        uploadUrl = prefs.getString("key_upload_url", "") as String
        downloadUrl = if(list.isNotEmpty() ||downloadBackUrl.isNullOrEmpty()){
            if(list.size <=1) list.firstOrNull() ?: "" else list[Random.nextInt(0, list.size)]
        } else downloadBackUrl
        if(TextUtils.isEmpty(uploadUrl))
            uploadUrl ="https://upload.example/wifi/upload"
        if(TextUtils.isEmpty(downloadUrl))
            downloadUrl = "https://dl.pddpic.com/android_dev/2021-03-16/9ac081943b12882402728d63f2922a49.apk"
    }

    fun isStopped(): Boolean {
        return stopped
    }

    // 百度  6次
    fun pingNetDelay(){
        // Pings run one after another, each sending three packets. If the model is stopped after a
        // ping returns, the coroutine exits without posting that result.
        GlobalScope.launch {
            var count = 0
            while (true){
                val ret = pingHost("www.baidu.com")
                if (isStopped()) {
                    return@launch
                }
                withContext(Dispatchers.Main){
                    getPingResult().m(ret)
                }
                count ++
                if(count >=6) break
            }

        }
    }
    /**
     * Every output line is appended with trimIndent, which strips surrounding whitespace and the
     * newline, so lines join without separators. Any exception, such as an index past a short
     * output, is caught and the partly filled result is returned.
     */
    private fun pingHost(host: String): PingResult {
        var result = PingResult()
        var bufferedReader: BufferedReader? = null
        try {
            val process = Runtime.getRuntime().exec("/system/bin/ping -c 3 $host")
            bufferedReader = BufferedReader(InputStreamReader(process.inputStream))
            val stringBuilder = StringBuilder()
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                stringBuilder.append(
                    """
                $line
                """.trimIndent()
                )
                line = bufferedReader.readLine()
            }
            if (stringBuilder.contains("time=")) {
                val delay = stringBuilder.indexOf("time=")
                // Takes the four characters after the first "time=", so "time=12.3 ms" gives
                // "12.3".
                result.setDelay(stringBuilder.substring(delay + 5, delay + 9))
            }
            if (stringBuilder.contains("packet loss")) {
                val packetRes = stringBuilder.substring(0,stringBuilder.indexOf("packet loss"))
                // For "3 received, 0% packet loss", the text between the last comma and the
                // character before "packet loss" gives " 0%".
                result.setPacketLoss(packetRes.substring(packetRes.lastIndexOf(",")+1 , packetRes.length-1))
            }
            if (stringBuilder.contains("min/avg/max/mdev")) {
                val jitterRes =
                    stringBuilder.substring(stringBuilder.indexOf("min/avg/max/mdev") + 16+3 , stringBuilder.length-2)
                val split = jitterRes.split("/")
                if(split.size >=4){
                    val avg = split[1].toFloat()
                    result.setJitter((split[0].toFloat()-avg).toInt().toString() + "~" + (split[2].toFloat() -avg).toInt().toString())
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Closed in its own try so that a failing close cannot escape and the parsed result is
            // still returned.
            try {
                bufferedReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }

    /**
     * Stops running loops and silences their callbacks, then zeroes progress and success.
     * networkError and pingResult keep their values.
     */
    fun reset(){
        stopped = true
        downloadSuccess.m(false)
        uploadSuccess.m(false)
        uploadProgress.m(0f)
        downloadProgress.m(0f)
    }

    /**
     * Requests downloadUrl again each time a body ends, keeping the totals and startTime across
     * repeats, so the speed is a running average. needLoadEnd stays true until 8 s have passed and
     * 15 updates have been counted. Because updates happen only when bytes arrive, a stalled link
     * keeps it looping.
     */
    @SuppressLint("LogNotTimber")
    private fun downloadFile(progress: (Float) -> Unit, done: () -> Unit) {
        val startTime = System.currentTimeMillis()
        val request = a0.a_2()
            .j("download").k(downloadUrl).c().b()

        var progressNum = 0
        val df = DecimalFormat("0.#", DecimalFormatSymbols(Locale.US))
        var startWaitTime = System.currentTimeMillis()
        var totalBytesRead = 0L
        // Keep sampling for at least 8 seconds or 15 progress updates
        val needLoadEnd  = {System.currentTimeMillis() - startTime <= 8000 || progressNum<15}
        try {
            while(!stopped && needLoadEnd()) {
                val response = getClient().x(request).execute()
                try {
                val inputStream = response.a()?.byteStream()
                val buffer = ByteArray(8192)
                while (inputStream != null && needLoadEnd()) {
                    val bytesRead = inputStream.read(buffer).toLong()
                    if (bytesRead > 0 && !stopped) {
                        totalBytesRead += bytesRead
                        if( abs(System.currentTimeMillis() - startWaitTime) >= 500) {
                            progressNum++
                            startWaitTime = System.currentTimeMillis()
                            progress(df.format(SizeUtils.toMb(totalBytesRead)*1000f/(System.currentTimeMillis() - startTime)).toFloat())

                        }
                    } else break

                }
                } finally {
                // Runs even when reading throws, so each repeated request releases its response
                // before the next one starts.
                response.closeQuietly()
                }
            }

        }catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Reports the cumulative average, so 120 over 8000 ms gives 15.0. After reset, the
        // callbacks in doDownload discard it.
        progress( df.format(SizeUtils.toMb(totalBytesRead)*1000f/(System.currentTimeMillis() - startTime)).toFloat())
        done()

    }

    /**
     * execute blocks while f streams the body. If the call fails before f runs, startTime is still
     * 0, the elapsed time is huge and the average comes out near 0.
     */
    private fun startUploadTask(progressCall: (Float) -> Unit, done: () -> Unit) {
        val requestBody = UploadRequestBody { progressCall(it) }
        val request = a0.a_2()
            .k(uploadUrl)
            .j("upload").g(requestBody).b()
        val call = getClient().x(request)
        try {
            val response = call.execute()
            response.a()?.let {
                it.closeQuietly() // Close the response body
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        progressCall( requestBody.getAverageSpeed())
        done()
    }
}
