/*
 * Runs a network quality check for a view model. loadUrls picks the upload and download addresses
 * from the "page_default" policy. pingNetDelay, doDownload and doUpload each run on one shared
 * eight-thread dispatcher and post their result to LiveData on the main thread. loadUrls has to
 * run before the transfer tests, because they read uploadUrl and downloadUrl and skip the transfer
 * when the address is empty. A good transfer result is held back until the configured test
 * duration has passed, and onCleared shuts the dispatcher down.
 */
package com.syrelio.server.ctslink.function.grade

import android.util.Log
import com.renterex.server.ctseasy.App
import common.app.main.core.function.speed.SpeedTestConfig
import common.app.main.core.function.speed.tool.SpeedBean
import common.app.main.core.function.speed.tool.SpeedTester
import com.jalritec.ui.base.BaseViewModel
import com.zenralix.policy.PolicyManager
import androidx.lifecycle.MutableLiveData
import shared.app.main.core.feature.game.task.GameTask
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

    val pingResult = MutableLiveData<String>()
    val uploadSpeed = MutableLiveData<SpeedBean>()
    val downloadSpeed = MutableLiveData<SpeedBean>()

    /**
     * Shared by all three tests, so ping, download and upload can run at the same time.
     */
    val dispatcher: ExecutorCoroutineDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()

    /**
     * Only ever set to true here, so a later load that finds both URLs leaves an earlier true in
     * place.
     */
    val urlsUnavailable = MutableLiveData<Boolean>()

    private var uploadUrl = ""
    private var downloadUrl = ""

    /**
     * Must be called on the main thread, since it sets urlsUnavailable.value directly.
     */
    fun loadUrls() {
        val policy = PolicyManager.getInstance().getPolicy("page_default")
        // With three URLs in the list, Random.nextInt(0, 3) picks index 0, 1 or 2, so each load
        // may choose a different download server.
        val downloadList = policy.getStringArray("key_download_list", arrayOf())
        var backup = policy.getString("key_backup_download_url", "")
        uploadUrl = policy.getString("key_upload_url", "") as String
        // The list wins whenever it is non-empty. The backup URL is used when the list is empty or
        // not set ("" when it is not set either).
        downloadUrl = if (downloadList.isNotEmpty()) downloadList[Random.nextInt(0, downloadList.size)] else backup.orEmpty()

        // Both addresses are stored even when one is empty; the matching test then posts its
        // fallback result.
        if (uploadUrl.isEmpty() || downloadUrl.isEmpty()) {
            urlsUnavailable.value = true
        }
    }

    fun pingNetDelay() {
        GlobalScope.launch(dispatcher) {
            // Runs off the main thread because the call blocks until all three ping probes have
            // finished.
            val result = pingHost("www.baidu.com")
            withContext(Dispatchers.Main) {
                pingResult.value = result
            }
        }
    }

    private fun pingHost(host: String): String {
        val runtime = Runtime.getRuntime()
        var time = ""
        var process: Process? = null
        var inputStream: BufferedReader? = null
        try {
            // Three probes are sent, but only the time of the first reply is taken below, not an
            // average.
            process = runtime.exec("/system/bin/ping -c 3 $host")
            inputStream = BufferedReader(InputStreamReader(process.inputStream))
            val sb = StringBuilder()
            var line: String? = inputStream.readLine()
            while (line != null) {
                // trimIndent leaves just the line text, so the output lines are joined with no
                // separator between them.
                sb.append("""
                $line
                """.trimIndent())
                line = inputStream.readLine()
            }
            // the number following the first "time=" in the ping output ("time=8 ms" gives "8")
            time = Regex("time=([0-9.]+)").find(sb)?.groupValues?.get(1).orEmpty()
        } catch (e: IOException) {
            Log.d("SpeedModuleTAG", " e :" + e.localizedMessage)
            // No ping program (or not allowed): the time to connect to the host instead.
            time = GameTask.latency(host).takeIf { it >= 0 }?.toString().orEmpty()
        } finally {
            try {
                inputStream?.close()
                // Both output pipes are closed before destroy, so the process's streams are
                // released even after a failed read.
                process?.errorStream?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            process?.destroy()
        }
        // Returns "" when neither ping nor the connect got an answer.
        return time
    }

    fun doDownload() {
        GlobalScope.launch(dispatcher) {
            // The same fixed path is used on every run, so a file left from an earlier run is
            // deleted first.
            val flodUrl = App.getContext().filesDir.absolutePath + File.separator + "test_file"
            val targetFile = File(flodUrl)
            if (targetFile.exists()) {
                targetFile.delete()
            }

            // This is the result posted when there is no download URL.
            var speedBean = SpeedBean("", 1000L, 1)
            if (downloadUrl.isNotEmpty()) {
                speedBean = SpeedTester.download(flodUrl, downloadUrl)
            }

            // Deleted straight after the measurement, so the test file does not stay in app
            // storage.
            targetFile.delete()
            Log.d("SpeedModuleTAG", "  doDownload speedBean $speedBean")

            if (speedBean.speed.isNotEmpty() && speedBean.time > 0 &&
                speedBean.state == 1) {
                // wait out the rest of the configured test duration
                val pre = SpeedTestConfig.testDuration() - speedBean.time
                // If testDuration() returns 5000 and the bean's time is 1200, pre is 3800, and the
                // coroutine waits 3800 ms when minDelay is lower. Results whose state is not 1 are
                // posted at once.
                if (pre > 0L && pre > SpeedTestConfig.minDelay()) {
                    delay(pre)
                }
            }

            withContext(Dispatchers.Main) {
                downloadSpeed.value = speedBean
            }
        }
    }

    fun doUpload() {
        GlobalScope.launch(dispatcher) {
            var speedBean = SpeedBean("", 1500L, 1)
            val tester = SpeedTester
            val file = File(tester.uploadFilePath())
            // The upload needs both the file at SpeedTester.uploadFilePath() and an upload URL;
            // otherwise the fallback bean is posted.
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
            // LiveData.value has to be set on the main thread.
            withContext(Dispatchers.Main) {
                uploadSpeed.value = speedBean
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the pool's eight threads when the view model goes away.
        dispatcher.close()
    }
}
