package com.syrelio.server.ctslink.function.grade

import android.util.Log
import com.renterex.server.ctseasy.App
import common.app.main.core.function.speed.SpeedTestConfig
import common.app.main.core.function.speed.tool.SpeedBean
import common.app.main.core.function.speed.tool.SpeedTester
import common.app.main.core.ui.base.BaseViewModel
import com.zenralix.policy.PolicyManager
import f.p.r
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.util.concurrent.Executors
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RuYiNetworkGradeViewModel : BaseViewModel() {

    val pingResult = r<String>()
    val uploadSpeed = r<SpeedBean>()
    val downloadSpeed = r<SpeedBean>()

    val dispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()

    val urlsUnavailable = r<Boolean>()

    private var uploadUrl = ""
    private var downloadUrl = ""

    fun loadUrls() {
        val policy = PolicyManager.getInstance().getPolicy("page_default")
        val downloadList = policy.getStringArray("key_download_list", arrayOf(""))
        var backup = policy.getString("key_backup_download_url", "")
        uploadUrl = policy.getString("key_upload_url", "") as String
        // The list wins whenever it is non-empty, and the default arrayOf("") counts as non-empty.
        // The backup URL is used only when the list is empty and the backup is set.
        backup = if (downloadList.isNotEmpty() || backup.isNullOrEmpty()) {
            if (downloadList.size == 1) downloadList[0] else downloadList[Random.nextInt(0, downloadList.size)]
        } else {
            backup
        }
        downloadUrl = backup

        if (uploadUrl.isEmpty() || downloadUrl.isEmpty()) {
            urlsUnavailable.m(false)
        }
    }

    fun pingNetDelay() {
        GlobalScope.launch(dispatcher) {
            val result = pingHost("www.baidu.com")
            withContext(Dispatchers.Main) {
                pingResult.m(result)
            }
        }
    }

    private fun pingHost(host: String): String {
        val runtime = Runtime.getRuntime()
        var time = ""
        var process: Process
        var inputStream: BufferedReader? = null
        try {
            process = runtime.exec("/system/bin/ping -c 3 $host")
            inputStream = BufferedReader(InputStreamReader(process.inputStream))
            val sb = StringBuilder()
            var line: String? = inputStream.readLine()
            while (line != null) {
                // trimIndent drops the blank first and last lines of this literal, so output lines
                // are joined with no separator.
                sb.append("""
                $line
                """.trimIndent())
                line = inputStream.readLine()
            }
            // the four characters following the first "time=" in the ping output
            val index = sb.indexOf("time=")
            // index is -1 when "time=" is absent, so it is used only after this check.
            if (sb.contains("time=")) {
                // Keeps a fixed four characters, so "time=12.3 ms" gives "12.3" and "time=8.21 ms"
                // gives "8.21".
                time = sb.substring(index + 5, index + 9)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("SpeedModuleTAG", " e :" + e.localizedMessage)
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returns "" when ping printed no "time=" or an IOException was caught.
        return time
    }

    fun doDownload() {
        GlobalScope.launch(dispatcher) {
            val flodUrl = App.getContext().filesDir.absolutePath + File.separator + "test_file"
            val targetFile = File(flodUrl)
            // Removes any file left by an earlier run so the download starts from an empty target.
            if (targetFile.exists()) {
                targetFile.delete()
            }

            // With no URL, speed stays empty, so the wait below is skipped and observers get this
            // default.
            var speedBean = SpeedBean("", 1000L, 1)
            if (downloadUrl.isNotEmpty()) {
                speedBean = SpeedTester.download(flodUrl, downloadUrl)
            }

            targetFile.delete()
            Log.d("SpeedModuleTAG", "  doDownload speedBean $speedBean")

            if (speedBean.speed.isNotEmpty() && speedBean.time > 0 &&
                speedBean.state == 1) {
                // wait out the rest of the configured test duration
                val pre = SpeedTestConfig.testDuration() - speedBean.time
                // For example, a testDuration() of 10000 and a time of 4000 give a wait of 6000,
                // but only if that exceeds minDelay().
                if (pre > 0L && pre > SpeedTestConfig.minDelay()) {
                    delay(pre)
                }
            }

            withContext(Dispatchers.Main) {
                downloadSpeed.m(speedBean)
            }
        }
    }

    fun doUpload() {
        GlobalScope.launch(dispatcher) {
            var speedBean = SpeedBean("", 1500L, 1)
            val tester = SpeedTester
            val file = File(tester.uploadFilePath())
            // The upload runs only when both the file and the URL exist. Otherwise the 1500
            // default is posted.
            if (file.exists() && uploadUrl.isNotEmpty()) {
                speedBean = tester.upload(file, uploadUrl)
            }

            Log.d("SpeedModuleTAG", "  doUpload speedBean $speedBean")
            if (speedBean.speed.isNotEmpty() && speedBean.time > 0 &&
                speedBean.state == 1) {
                // wait out the rest of the configured test duration
                val pre = SpeedTestConfig.testDuration() - speedBean.time
                if (pre > 0L && pre > SpeedTestConfig.minDelay()) {
                    delay(pre)
                }
            }
            withContext(Dispatchers.Main) {
                uploadSpeed.m(speedBean)
            }
        }
    }
}
