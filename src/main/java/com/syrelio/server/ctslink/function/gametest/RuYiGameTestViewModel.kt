/*
 * Manages a fixed list of games and runs a test task for each selected game on a background
 * worker. loadGameList fills allGames. Selection lives in each item's checked flag. restartTasks
 * rebuilds the queue from the checked games and starts the worker. The worker takes tasks from a
 * blocking queue, runs each one, posts the finished game, and stops itself when the network
 * becomes unavailable. The running flag is the loop condition and also prevents a second worker
 * from starting. stopPingTask clears that flag and cancels the job.
 */
package com.syrelio.server.ctslink.function.gametest

import androidx.lifecycle.MutableLiveData
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import shared.app.main.core.feature.game.model.GameItem
import shared.app.main.core.feature.game.task.GameTask
import com.jalritec.ui.base.BaseViewModel as BaseStateViewModel
import network.NetworkUtils2 as NetworkUtils
import java.util.concurrent.LinkedBlockingQueue

class RuYiGameTestViewModel : BaseStateViewModel() {
    val allGames = MutableLiveData<List<GameItem>>()
    val pendingGames = MutableLiveData<List<GameItem>>()
    val checkedGames = MutableLiveData<List<GameItem>>()
    val currentGame = MutableLiveData<GameItem>()
    val loading = MutableLiveData<Boolean>()
    /**
     * Filled by main-thread callers and drained by the IO worker, whose take blocks while the
     * queue is empty.
     */
    private val taskQueue = LinkedBlockingQueue<GameTask>()
    private var pingJob: Job? = null
    private var running = false
    /**
     * Set to true by the worker when the network check after a task fails.
     */
    var networkError = MutableLiveData<Boolean>()

    fun enqueueTask(task: GameTask) {
        taskQueue.add(task)
        // If a worker is already running, it picks up the new task on its own.
        if (!running) {
            startPingTask()
        }
    }

    fun hideLoading() {
        loading.value = false
    }

    fun restartTasks() {
        // Drops tasks not yet taken. A task the worker is already executing still finishes.
        taskQueue.clear()
        val games = selectedGames()
        pendingGames.value = games
        for (game in games) {
            taskQueue.add(GameTask(game))
        }
        // Returns early if the worker is still running, and that worker then drains the rebuilt
        // queue.
        startPingTask()
    }

    fun commitChecked() {
        checkedGames.value = pendingGames.value
    }

    /**
     * Keeps the allGames order. Returns an empty list when allGames has no value.
     */
    fun selectedGames(): List<GameItem> {
        val games = ArrayList<GameItem>()
        allGames.value?.forEach {
            if (it.checked) {
                games.add(it)
            }
        }
        return games
    }

    fun loadGameList() {
        val list = ArrayList<GameItem>()
        list.add(GameItem("王者荣耀", "pvp.qq.com", R.drawable.bt))
        list.add(GameItem("英雄联盟", "lol.qq.com", R.drawable.bv))
        list.add(GameItem("和平精英", "gp.qq.com", R.drawable.b5))
        list.add(GameItem("绝地求生", "pubg.qq.com", 2131231497))
        list.add(GameItem("金铲铲之战", "jcc.qq.com", R.drawable.b8))
        list.add(GameItem("穿越火线", "cf.qq.com", R.drawable.b3))
        list.add(GameItem("欢乐斗地主", "hlddz.qq.com", R.drawable.b6))
        list.add(GameItem("DOTA2", "www.dota2.com.cn", R.drawable.b0))
        list.add(GameItem("QQ飞车", "speed.qq.com", R.drawable.bi))
        list.add(GameItem("CSGO", "www.csgo.com.cn", R.drawable.au))
        list.add(GameItem("第五人格", "id5.163.com", R.drawable.ax))
        list.add(GameItem("部落冲突", "coc.gameark.cn", R.drawable.ah))
        list.add(GameItem("开心消消乐", "xxl.qq.com", 2131231498))
        list.add(GameItem("地下城勇士", "dnf.qq.com", R.drawable.ay))
        list.add(GameItem("荒野行动", "hy.163.com", R.drawable.bd))
        list.add(GameItem("阴阳师", "yys.163.com", R.drawable.bu))
        list.add(GameItem("梦幻西游3D", "xy3d.163.com", R.drawable.`as`))
        list.add(GameItem("天天爱消除", "peng.qq.com", R.drawable.bl))
        list.add(GameItem("奇迹暖暖", "qjnn.qq.com", R.drawable.bh))
        list.add(GameItem("炉石传说", "hs.blizzard.cn", R.drawable.ao))
        allGames.value = list
    }

    fun stopPingTask() {
        // Clearing the flag first makes the loop end after its current iteration, even before the
        // cancel takes effect.
        running = false
        val job = pingJob
        // The cancel runs in its own coroutine so the caller does not block. pingJob is cleared
        // only if no newer job has replaced it meanwhile.
        GlobalScope.launch {
            try {
                job?.cancelAndJoin()
            } catch (e: Exception) {
                return@launch
            }
            try {
                if (pingJob === job) pingJob = null
            } catch (e: Exception) {
            }
        }
    }

    fun startPingTask() {
        if (running) return
        running = true
        pingJob = GlobalScope.launch(Dispatchers.IO) {
            while (running) {
                // Loading is signalled only when the queue is empty at this point, meaning the
                // worker is about to wait for more tasks.
                if (taskQueue.isEmpty()) {
                    loading.postValue(true)
                }
                // Interruptible, so stopPingTask's cancel also ends a worker waiting here.
                val task = runInterruptible { taskQueue.take() }
                if (null != task) {
                    task.execute()
                    // Posted after execute, so currentGame reports the game whose test just
                    // finished.
                    currentGame.postValue(task.game)
                    // When the check fails, the worker stops after this task. A later enqueueTask
                    // or restartTasks starts a new worker.
                    if (!NetworkUtils.isNetworkAvailable(App.instance)) {
                        running = false
                        networkError.postValue(true)
                    }
                }
            }
        }
    }

    fun selectAllGames() {
        // Does nothing when allGames has no value. The items are changed in place and allGames is
        // not set again, so its observers are not notified.
        for (game in allGames.value ?: return) {
            game.checked = true
        }
    }
}
