/*
 * Keeps WeChat file scan results in a single shared instance: a map from file type to items, plus
 * a running total size. scanAllWxFiles either reuses a scan younger than three minutes,
 * reselecting every item, or rescans on a background coroutine. cleanAllSelected deletes the
 * selected items, lowers the total and writes the clean time to PreferenceStore once the map
 * empties. Both background jobs hold the same lock, so a scan and a clean never run over the map
 * at the same time. Cleaning only touches items that an earlier scan put into the map.
 */
package com.syrelio.server.ctslink.function.garbage

import android.util.Log
import com.renterex.server.ctseasy.App
import lib.module.base.app.feature.clean.WxFileItem
import lib.module.base.app.feature.clean.WxTypeScanListener
import lib.module.base.app.feature.clean.wechat.WxCleanListener
import lib.module.base.app.feature.clean.wechat.WxFileDeleter
import lib.module.base.app.feature.clean.wechat.WxFileScanner
import util.PreferenceStore
import lib.module.base.app.util.ResultCallback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WxCleanManager {
    /**
     * Keys are item types. Each list is a plain ArrayList that is changed only inside the
     * lock-holding coroutines.
     */
    private val wxFilesMap = ConcurrentHashMap<Int, ArrayList<WxFileItem>>()
    /**
     * This is set by recalculateTotalSize after a scan and lowered by each deleted item's size.
     */
    private var totalSize: Long = 0
    private var lastScanTime = 0L
    /**
     * This is true only while the scan coroutine's locked body is running.
     */
    var scanning = false
    private val lock = Any()

    fun setSelectedByType(type: Int, selected: Boolean) {
        // The loop iterates a copy of the type's list. An unknown type yields an empty list and
        // changes nothing.
        for (item in ArrayList(getFilesByType(type))) {
            item.isSelected = selected
        }
    }

    fun cleanAllSelected(progressCallback: WxCleanListener?, callback: ResultCallback<Boolean>) {
        // The job runs in GlobalScope, independent of any screen lifecycle. The callback is posted
        // to the main thread after the lock is released.
        kotlinx.coroutines.GlobalScope.launch {
            synchronized(lock) {
                val iterator = wxFilesMap.entries.iterator()
                while (iterator.hasNext()) {
                    val (type, files) = iterator.next()
                    // Selected items are collected into a separate list first, so removing them
                    // from files does not disturb the loop over them.
                    val toRemove = files.filter { it.isSelected }
                    for (item in toRemove) {
                        progressCallback?.onFileDeleted(item.file.path)
                        Log.i("WeChatClean", "delete file " + item.file.path)
                        WxFileDeleter.delete(App.mApp, item.file, item.type)
                        // The listener gets the new total after each deletion. For example, a
                        // total of 5000 minus an item of 1200 reports 3800.
                        totalSize -= item.size
                        progressCallback?.onSizeChanged(item.type, totalSize)
                        Log.i("WeChatClean", "total size $totalSize")
                        files.remove(item)
                    }
                    // Emptied type lists are dropped through the iterator. The map therefore
                    // empties, and the clean time is saved, only when every scanned item was
                    // selected.
                    if (files.isEmpty()) {
                        iterator.remove()
                    }
                }
                if (wxFilesMap.isEmpty()) {
                    saveLastCleanTime()
                }
            }
            withContext(Dispatchers.Main) {
                // The result is true whenever the loop completes.
                callback.onResult(true)
            }
        }
    }

    fun getFilesByType(type: Int): List<WxFileItem> {
        // This returns the stored list itself, not a copy.
        return wxFilesMap[type] ?: emptyList()
    }

    fun sumSizeByType(type: Int): Long {
        return getFilesByType(type).sumOf { it.size }
    }

    fun isCleanTimeDue(): Boolean {
        val lastClean = PreferenceStore.getLong("wx_last_clean_time", 0L)
        // The window is 10 * 60 * 1000 = 600,000 ms. A missing key reads as 0, so cleaning counts
        // as due.
        return System.currentTimeMillis() - lastClean > 10 * 60 * 1000
    }

    fun isRecentlyScanned(): Boolean {
        // The window is 180,000 ms. lastScanTime starts at 0, so the first call returns false.
        return System.currentTimeMillis() - lastScanTime < 3 * 60 * 1000
    }

    fun scanAllWxFiles(progressCallback: ResultCallback<Boolean>, scanProgress: WxCleanListener?) {
        try {
            // The cached branch reselects every item and calls back synchronously on the caller's
            // thread. The rescan branch calls back from the coroutine.
            if (isRecentlyScanned() && wxFilesMap.isNotEmpty()) {
                wxFilesMap.keys.forEach {
                    setSelectedByType(it, true)
                }
                progressCallback.onResult(true)
            } else {
                kotlinx.coroutines.GlobalScope.launch {
                    synchronized(lock) {
                        totalSize = 0
                        scanning = true
                        // The old results and total are cleared under the lock before the new scan
                        // fills the map.
                        wxFilesMap.clear()
                        val collector = WxFileScanner()
                        val rulesMap = collector.getScanRules()
                        rulesMap.keys.forEach { type ->
                            val filterList = rulesMap[type]
                            if (filterList == null) {
                                return@forEach
                            }

                            val listFill = ArrayList<WxFileItem>()
                            collector.scan(App.mApp, filterList, listFill, WxTypeScanListener(type, scanProgress))
                            for (item in listFill) {
                                // Items are grouped by their own type, which can differ from the
                                // rule key currently being scanned.
                                val existingList = wxFilesMap[item.type]
                                if (existingList == null) {
                                    wxFilesMap[item.type] = arrayListOf(item)
                                } else {
                                    existingList.add(item)
                                }
                            }
                        }
                        lastScanTime = System.currentTimeMillis()
                        // The total sums only the four fixed keys 257, 263, 259 and 258. Items
                        // stored under any other key are not counted.
                        recalculateTotalSize()
                        scanning = false
                        progressCallback.onResult(true)
                    }
                }
            }
        } catch (e: Exception) {
            // This catch sees only exceptions thrown before the coroutine is launched. Failures
            // inside the coroutine never reach it.
            progressCallback.onResult(false)
        }
    }

    private fun recalculateTotalSize() {
        totalSize = sumSizeByType(257) + sumSizeByType(263) + sumSizeByType(259) + sumSizeByType(258)
    }

    fun saveLastCleanTime() {
        // cleanAllSelected also calls this once the map empties, and isCleanTimeDue reads the
        // stored value.
        PreferenceStore.putLong("wx_last_clean_time", System.currentTimeMillis())
    }

    companion object {
        /**
         * The single instance is created eagerly when the companion initializes.
         */
        private val instance = WxCleanManager()

        fun getInstance(): WxCleanManager = instance
    }
}
