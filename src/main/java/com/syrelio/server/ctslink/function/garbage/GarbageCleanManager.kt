/*
 * Scans storage for several kinds of junk, keeps the results in memory and in SharedPreferences,
 * and reports progress to a listener. getInstance hands out one shared instance, and its
 * constructor reloads the last saved results, so callers see the previous scan before a new one
 * runs. scanAllGarbage blocks the caller while four coroutines on an eight-thread pool fill the
 * ad, cache, uninstall-leftover, APK, system and system-cache results; it then sums them, saves
 * them and stamps the scan time. GarbageScanner reports back through onPathScanned, addScannedSize
 * and isCancelled, which forward to the listener or read the cancel flag. release stops the jobs
 * and closes the pool, and reset then drops the instance.
 */
package com.syrelio.server.ctslink.function.garbage

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.text.format.DateUtils
import base.module.core.common.function.garbage.GarbagePathInfo
import base.module.core.common.function.garbage.GarbageScanCallback
import base.module.core.common.function.garbage.GarbageScanListener
import base.module.core.common.function.garbage.GarbageScanner
import memory.MemoryUtils
import com.renterex.server.ctseasy.App
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 用于垃圾清理的管理类.
 */
class GarbageCleanManager : GarbageScanCallback{
    /**
     * The companion holds the single instance; getInstance is synchronized, so concurrent first
     * calls build only one manager.
     */
    companion object {
        private var instance: GarbageCleanManager? = null

        @Synchronized
        fun getInstance(): GarbageCleanManager {
            if (instance == null) {
                instance = GarbageCleanManager()
            }
            return instance!!
        }

        /**重置单例对象，释放内存*/
        fun reset() {
            // Before dropping the instance, this clears its results, cancels its jobs and closes
            // its thread pool. The next getInstance then builds a fresh manager with a new pool,
            // which reloads the still-saved preferences.
            instance?.let {
                it.clearScanResults()
                it.release()
                it.context = null
            }
            instance = null
            System.gc()
        }
    }
    /**
     * Running total in bytes: addScannedSize adds to it during a scan, and computeTotalSize then
     * overwrites it with the sum of the lists.
     */
    private var totalGarbageSize : Long =0
    /**
     * The scanner reads this through isCancelled; release sets it, and clearScanResults and a
     * finished scan reset it to false.
     */
    private var cancelled : Boolean = false
    /** 系统缓存垃圾 */
    private var appCache : GarbageInfoLevelOne?=null
    /**
     * Receives path and size progress; it is set through setListener and cleared by release.
     */
    private var listener : GarbageScanListener? = null
    /** 线程锁，确保同一时间只有一个线程在扫描 */
    private val scanLock : Lock by lazy { ReentrantLock() }
    /** 广告垃圾列表 */
    private val allAdGarbage : MutableList<GarbageInfoLevelOne> by lazy { ArrayList<GarbageInfoLevelOne>() }
    /** 缓存垃圾列表 */
    private val allCacheGarbage : MutableList<GarbageInfoLevelOne> by lazy { ArrayList<GarbageInfoLevelOne>() }
    /** 卸载残留垃圾列表 */
    private val allUninstallGarbage : MutableList<GarbageInfoLevelOne> by lazy { ArrayList<GarbageInfoLevelOne>() }
    /** apk文件垃圾列表 */
    private val allApkFiles : MutableList<GarbageInfoLevelOne> by lazy { ArrayList<GarbageInfoLevelOne>() }
    /** 系统垃圾列表 */
    private val systemGarbage : MutableList<GarbageInfoLevelOne> by lazy { ArrayList<GarbageInfoLevelOne>() }
    /**运行中应用列表*/
    private val allAppRunning : MutableList<GarbageInfoLevelOne> by lazy { ArrayList<GarbageInfoLevelOne>() }
    /** 扫描文件垃圾任务Job */
    private var scanJob : Job? = null
    /**
     * Parent job of the four per-slice app scans started in ScanGarbageForAppsTask; release
     * cancels it along with scanJob.
     */
    private var taskJob : Job? = null
    /** IO线程池 */
    private val ioDispatcher = Executors.newFixedThreadPool(8).asCoroutineDispatcher()
    /**
     * Taken from App.mApp at construction; every preferences access goes through it, so reset
     * clearing it turns those accesses into no-ops.
     */
    private var context : Context? = null

    /**
     * An empty list gives 0.
     */
    fun totalSizeOf(list: List<GarbageInfoLevelOne>): Long {
        var totalSize: Long = 0
        for (item in list) {
            totalSize += item.totalSize
        }
        return totalSize
    }

    /**
     * Loading in the constructor means getInstance returns a manager that already holds the last
     * saved lists and total.
     */
    init {
        context = App.mApp
        loadScanResults()
    }

    /** 获取SharedPreferences，保存上一次的扫描和清理时间 */
    fun getPreferences(): SharedPreferences? {
        // Returns null when context is null, which makes every load, save and time-stamp method do
        // nothing.
        return this.context?.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)
    }

    /** 三分钟内已经扫描过，不再扫描 */
    fun isScanFresh(): Boolean {
        return this.getPreferences()?.let { sp ->
            val lastScanTime = sp.getLong("last_scan_time", 0L)
            // Example: a scan stamped at 10:00 stays fresh until 10:03. With no stamp, the default
            // 0 makes it stale, which is how prepareClean forces the next scan.
            System.currentTimeMillis() - lastScanTime < TimeUnit.MINUTES.toMillis(3)
        } ?: false
    }

    /** 重新加载上次扫描时的数据 */
    fun loadScanResults() {
        // Only keys that are present replace their list; a missing key leaves that list as it was.
        // The total is restored as saved, not recomputed from the lists.
        getPreferences()?.let { preferences ->
            totalGarbageSize = preferences.getLong("last_scan_garbage_size", 0)

            preferences.getString("last_scan_all_ad_garbage", null)?.let { adGarbageJson ->
                allAdGarbage.clear()
                allAdGarbage.addAll(GarbageInfoLevelOne.listFromJson(adGarbageJson))
            }
            // 缓存垃圾列表
            preferences.getString("last_scan_all_cache_garbage", null)?.let { cacheGarbageJson ->
                allCacheGarbage.clear()
                allCacheGarbage.addAll(GarbageInfoLevelOne.listFromJson(cacheGarbageJson))
            }
            // 卸载残留垃圾列表
            preferences.getString("last_scan_all_uninstall_garbage", null)?.let { uninstallGarbageJson ->
                allUninstallGarbage.clear()
                allUninstallGarbage.addAll(GarbageInfoLevelOne.listFromJson(uninstallGarbageJson))
            }
            // apk文件垃圾列表
            preferences.getString("last_scan_all_apk_files", null)?.let { apkFilesJson ->
                allApkFiles.clear()
                allApkFiles.addAll(GarbageInfoLevelOne.listFromJson(apkFilesJson))
            }
            // 系统垃圾列表
            preferences.getString("last_scan_all_system_garbage", null)?.let { systemGarbageJson ->
                systemGarbage.clear()
                systemGarbage.addAll(GarbageInfoLevelOne.listFromJson(systemGarbageJson))
            }
            // 运行中应用列表
            preferences.getString("last_scan_all_app_running", null)?.let { appRunningJson ->
                allAppRunning.clear()
                allAppRunning.addAll(GarbageInfoLevelOne.listFromJson(appRunningJson))
            }
            preferences.getString("last_scan_app_cache", null)?.let { appCacheJson ->
                appCache = GarbageInfoLevelOne.fromJson(appCacheJson)
            }
        }

    }

    /**
     * Empties the lists that a scan refills and zeroes the total, but leaves allAppRunning and the
     * saved preferences as they are. It also resets cancelled, so the scanner does not see an
     * earlier cancel.
     */
    fun clearScanResults() {
        totalGarbageSize = 0
        allAdGarbage.clear()
        allCacheGarbage.clear()
        allUninstallGarbage.clear()
        allApkFiles.clear()
        systemGarbage.clear()
        appCache = null
        cancelled = false
    }

    /** 保存本次扫描结果的数据 */
    fun saveScanResults() {
        // All keys go through one editor committed with apply, so the lists are serialized at call
        // time and the disk write happens asynchronously.
        getPreferences()?.let { preferences ->
            val editor = preferences.edit()
            editor.putLong("last_scan_garbage_size", totalGarbageSize)
            // Each list is written when it has entries and removed otherwise.
            if (allAdGarbage.isNotEmpty()){
                editor.putString("last_scan_all_ad_garbage", GarbageInfoLevelOne.listToJson(allAdGarbage))
            } else {
                editor.remove("last_scan_all_ad_garbage")
            }
            if (allCacheGarbage.isNotEmpty()){
                editor.putString("last_scan_all_cache_garbage", GarbageInfoLevelOne.listToJson(allCacheGarbage))
            } else {
                editor.remove("last_scan_all_cache_garbage")
            }
            if (allUninstallGarbage.isNotEmpty()){
                editor.putString("last_scan_all_uninstall_garbage", GarbageInfoLevelOne.listToJson(allUninstallGarbage))
            } else {
                editor.remove("last_scan_all_uninstall_garbage")
            }
            if ( allApkFiles.isNotEmpty()){
                editor.putString("last_scan_all_apk_files", GarbageInfoLevelOne.listToJson(allApkFiles))
            } else {
                editor.remove("last_scan_all_apk_files")
            }
            if (systemGarbage.isNotEmpty()){
                editor.putString("last_scan_all_system_garbage", GarbageInfoLevelOne.listToJson(systemGarbage))
            } else {
                editor.remove("last_scan_all_system_garbage")
            }
            // Unlike the lists, the system-cache key is always written, with an empty string when
            // there is no entry.
            appCache?.let { editor.putString("last_scan_app_cache", it.toJson().toString()) } ?: editor.putString("last_scan_app_cache", "")
            if (allAppRunning.isNotEmpty()){
                editor.putString("last_scan_all_app_running", GarbageInfoLevelOne.listToJson(allAppRunning))
            } else {
                editor.remove("last_scan_all_app_running")
            }
            editor.apply()
        }
    }

    /** 同步的扫描所有文件垃圾，并且缓存 */
    @Synchronized
    fun scanAllGarbage() {
        try {
            // The lock is tried without waiting first, on top of the method already being
            // synchronized on this instance.
            if (scanLock.tryLock()) {

                // A fresh scan returns at once; finally still releases the lock, and callers keep
                // the results loaded earlier.
                if (isScanFresh()) {
                    return
                } else {
                    //重置数据
                    clearScanResults()
                    //使得主线程必须所有线程结束后才能往下走
                    val latch= CountDownLatch(4)
                    // Each of the four children counts the latch down exactly once, matching its
                    // count of 4.
                    scanJob = GlobalScope.launch (ioDispatcher){
                        //扫描app的文件垃圾
                        launch (ioDispatcher) {
                            // scanApps blocks until its own four slices finish, so this child
                            // counts down only after the ad, cache and leftover lists are merged.
                            ScanGarbageForAppsTask().scanApps()
                            latch.countDown()
                        }
                        //获取APK文件
                        launch (ioDispatcher) {
                            allApkFiles.clear()
                            allApkFiles.addAll(GarbageScanner.scanApkFiles(App.mApp, this@GarbageCleanManager))
                            latch.countDown()
                        }
                        //获取系统垃圾
                        launch (ioDispatcher){
                            systemGarbage.addAll(GarbageScanner.scanSystemGarbage(App.mApp,this@GarbageCleanManager))
                            // One memory entry, sized from MemoryUtils, is appended after the
                            // scanned system garbage.
                            systemGarbage.add(createMemoryGarbage())
                            latch.countDown()

                        }
                        //获取系统缓存
                        launch (ioDispatcher){
                            // Android O (API 26) and above use a different scanner call; a null
                            // result leaves appCache null.
                            val list = if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                                GarbageScanner.scanAppCacheAboveO(App.mApp, this@GarbageCleanManager)
                            }else{
                                GarbageScanner.scanAppCacheBelowO(App.mApp, this@GarbageCleanManager)
                            }
                            list?.let {
                                // The results become subGarbages of one system-cache entry whose
                                // totalSize is their summed garbageSize; for example, items of 100
                                // and 250 bytes give 350.
                                appCache = GarbageInfoLevelOne().apply {
                                    appGarbageName = AppGarbageNameType.SYSTEM_CACHE
                                    garbageType = GarbageType.TYPE_CACHE
                                }
                                it.forEach {
                                    appCache!!.subGarbages.add(it)
                                    appCache!!.totalSize += it.garbageSize
                                }
                            }
                            latch.countDown()
                        }
                    }
                    // If the job ends early through cancel or failure, this drains the latch so
                    // the await below cannot hang.
                    scanJob?.invokeOnCompletion { while (latch.count > 0) latch.countDown() }
                    // Blocks the calling thread until all four scans finish or the scan job ends,
                    // so the total and the saved data below see the full results.
                    latch.await()
                    // This replaces the running total accumulated by addScannedSize with the list
                    // sums.
                    computeTotalSize()
                    saveScanResults()
                    cancelled = false
                    // 记录扫描时间
                    recordScanTime()

                }

            } else {
                // Another thread holds the lock. This call waits for it, runs no scan, and falls
                // through to finally, which releases the lock.
                scanLock.lock()
            }
        } catch (e: Exception) {
        }finally {
            scanLock.unlock()
        }

    }

    fun setListener(listener: GarbageScanListener) {
        this.listener = listener
    }

    /**释放监听、取消扫描任务并关闭线程池*/
    fun release() {
        // Sets cancelled so the scanner can see it through isCancelled. It then cancels children
        // before the jobs themselves and closes the pool, which is why reset drops the instance
        // after calling this.
        try {
            listener = null
            cancelled = true
            scanJob?.cancelChildren()
            taskJob?.let {
                it.cancelChildren()
            }
            taskJob?.let {
                it.cancel()
            }
            scanJob?.let {
                it.cancel()
            }
            ioDispatcher.cancel()
            ioDispatcher.cancelChildren()
            (ioDispatcher.close())
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /** 计算总大小 */
    fun computeTotalSize(){
        // Sums the five categories plus the system-cache entry; allAppRunning is not counted.
        // Example: ad 10, APK 20, system 30, cache 40, uninstall 0 and appCache 5 give 105.
        totalGarbageSize = totalSizeOf(allAdGarbage) + totalSizeOf(allApkFiles)+ totalSizeOf(systemGarbage) + totalSizeOf(allCacheGarbage)+ totalSizeOf(allUninstallGarbage)
        appCache?.let {
            totalGarbageSize += it.totalSize
        }
    }

    /** 记录清理时间 */
    fun recordCleanTime(){
        // The old time is read before the new one is written, so the today check looks at the
        // previous clean. Example: a count of 2 from earlier today becomes 3, while a clean from
        // yesterday, or none (0), gives 1.
        getPreferences()?.let {
            val ed = it.edit()
            val lastCleanTime = it.getLong("last_clean_time", 0)
            ed.putLong("last_clean_time", System.currentTimeMillis())
            //上次清理在今天则累加次数，否则从1重新计数
            if (DateUtils.isToday(lastCleanTime)){
                ed.putInt("today_clean_count",it.getInt("today_clean_count", 0) + 1)
            } else {
                ed.putInt("today_clean_count", 1)
            }
            ed.apply()
        }
    }

    /** 清理开始前作废缓存的扫描结果，下次进入时重新扫描 */
    fun prepareClean() {
        // Removing only the time stamp makes isScanFresh false while leaving the saved lists for
        // loadScanResults.
        getPreferences()?.edit()?.remove("last_scan_time")?.apply()
    }

    /** 记录扫描时间 */
    fun recordScanTime() {
        getPreferences()?.let { preferences ->
            preferences.edit().putLong("last_scan_time", System.currentTimeMillis()).apply()
        }
    }

    /**
     * Being inner, this class uses the manager's context, ioDispatcher, taskJob and result lists.
     */
    inner class ScanGarbageForAppsTask {
        fun scanApps(){
            //取出垃圾文件记录
            val garbageDB = GarbagePathDB.getInstance()
            //所有垃圾文件的路径列表
            val allGarbages: List<GarbagePathInfo> = garbageDB .getAllGarbagePaths()
            // The paths are split into four slices, with the last slice taking the remainder.
            // Example: 10 paths give index ranges 0–2, 2–4, 4–6 and 6–10; with fewer than 4 paths,
            // the first three slices are empty.
            val garbageCount = allGarbages.size
            //保存扫描到的广告型垃圾信息（一级）
            val outAdGarbage = ArrayList<GarbageInfoLevelOne>()
            //保存扫描到的缓存型垃圾信息（一级）
            val outCacheGarbage = ArrayList<GarbageInfoLevelOne>()
            //保存扫描到的残留型垃圾信息（一级）
            val outLeftGarbage = ArrayList<GarbageInfoLevelOne>()

            //启动四个协程来扫描，其中每个协程扫描的信息保存在list中
            val list1 = allGarbages.subList(0, garbageCount / 4)
            val list2 = allGarbages.subList(garbageCount / 4, garbageCount / 4 * 2)
            val list3 = allGarbages.subList(garbageCount / 4 * 2, garbageCount / 4 * 3)
            val list4 = allGarbages.subList(garbageCount / 4 * 3, garbageCount)

            // With no context, no scan runs, and the lists stay as clearScanResults left them.
            context?.let {
                val callback = this@GarbageCleanManager
                //使得主线程必须所有线程结束后才能往下走
                val latch= CountDownLatch(4)
                // The inner launch blocks inherit ioDispatcher from this parent.
                taskJob = GlobalScope.launch (ioDispatcher) {
                    launch {
                        GarbageScanner.scanAppGarbage(it, list1,  outAdGarbage,  outCacheGarbage,outLeftGarbage ,callback)
                        latch.countDown()
                    }
                    launch {
                        GarbageScanner.scanAppGarbage(it, list2,  outAdGarbage,  outCacheGarbage,outLeftGarbage ,callback)
                        latch.countDown()
                    }
                    launch {
                        GarbageScanner.scanAppGarbage(it, list3, outAdGarbage,  outCacheGarbage,outLeftGarbage, callback)
                        latch.countDown()
                    }
                    launch {
                        GarbageScanner.scanAppGarbage(it, list4,  outAdGarbage,  outCacheGarbage,outLeftGarbage ,callback)
                        latch.countDown()
                    }
                }
                // As in scanAllGarbage, an early end of the job drains the latch so await returns.
                taskJob?.invokeOnCompletion { while (latch.count > 0) latch.countDown() }
                latch.await()
                    //合并数据,确保线程向主线程传递数据的正确性

                allAdGarbage.clear()
                // The slice results are copied into the manager's lists only after every slice is
                // done.
                allAdGarbage.addAll(outAdGarbage)
                allCacheGarbage.clear()
                allCacheGarbage.addAll(outCacheGarbage)
                allUninstallGarbage.clear()
                allUninstallGarbage.addAll(outLeftGarbage)
            }
        }
    }

    /**
     * Forwards each scanned path to the listener, if one is set.
     */
    override fun onPathScanned(path: String?) {
        listener?.onScanningPath(path)
    }

    /**
     * Returns the flag set by release; GarbageScanner receives this manager as its callback.
     */
    override fun isCancelled(): Boolean {
        return cancelled
    }

    /**
     * Called from the scan coroutines; it adds the increment to the running total and forwards it
     * to the listener.
     */
    override fun addScannedSize(item: Long) {
        totalGarbageSize += item
        listener?.onGarbageSizeAdded(item)
    }

    /**
     * The value from MemoryUtils.getMemoryKb is multiplied by 1024; for example, 2048 gives
     * 2097152.
     */
    fun createMemoryGarbage() : GarbageInfoLevelOne {
        return GarbageInfoLevelOne().apply {
            garbageType = GarbageType.TYPE_MEMORY
            totalSize =  MemoryUtils.getMemoryKb() * 1024
            appGarbageName = AppGarbageNameType.MEMORY_CACHE
            descp =  DescPType.RECOMMENDED_CLEAN_UP
        }
    }

    /**获取广告垃圾浅拷贝*/
    fun copyAllAdGarbage(): List<GarbageInfoLevelOne> {
        // Returns a new list holding the same entries, so callers may change the list without
        // affecting the manager, while the entries themselves are shared.
        return allAdGarbage.toMutableList()
    }

    /**获取所有apk文件垃圾浅拷贝*/
    fun copyAllApkFiles(): List<GarbageInfoLevelOne> {
        return allApkFiles.toMutableList()
    }

    /**获取系统垃圾浅拷贝*/
    fun copySystemGarbage(): List<GarbageInfoLevelOne> {
        return systemGarbage.toMutableList()
    }

    /** 获取所有卸载应用的文件垃圾浅拷贝*/
    fun copyAllUninstallGarbage(): List<GarbageInfoLevelOne> {
        return allUninstallGarbage.toMutableList()
    }

    /**获取所有缓存垃圾浅拷贝*/
    fun copyAllCacheGarbage(): List<GarbageInfoLevelOne> {
        // The system-cache entry is appended here, so it is returned together with the app caches.
        val result = allCacheGarbage.toMutableList()
        appCache?.let {
            result.add(it)
        }
        return result
    }

    /**
     * Read without locking; during a scan it shows the running sum built by addScannedSize.
     */
    fun getTotalGarbageSize(): Long {
        return totalGarbageSize
    }
}
