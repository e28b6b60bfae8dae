package com.torsavio.library.function.clean.wechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrelio.server.ctslink.function.garbage.WxCleanManager
import com.jalritec.ui.base.BaseViewModel
import lib.module.base.app.feature.clean.wechat.WxCleanListener
import lib.module.base.app.util.ResultCallback
import model.CleanItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 微信专清：扫描由 WxCleanManager 完成，这里给出四个分类的大小、勾选和清理。
 * 管理类的回调来自后台线程，回到主线程后再更新 LiveData。
 */
class WxCleanViewModel : BaseViewModel() {
    private val mItemList = MutableLiveData<List<CleanItem>>()

    private val mTotalSize = MutableLiveData<Long>()

    private val mCleanSize = MutableLiveData<Long>()

    private val mErrorMsg = MutableLiveData<String>()

    val status = MutableLiveData<Int>()

    val startTime = MutableLiveData<Long>()

    val endTime = MutableLiveData<Long>()

    val itemList: LiveData<List<CleanItem>>
        get() {
            if (mItemList.value == null) {
                loadDefaultItems()
            }
            return mItemList
        }

    val itemListLiveData: LiveData<List<CleanItem>> get() = itemList

    /** 正在扫描的文件路径 */
    val scanningFile = MutableLiveData<String>()

    /** 勾选的大小 */
    val selectedSize: LiveData<Long> get() = mCleanSize

    val errorMsg: LiveData<String>
        get() = mErrorMsg

    val cleanSize: LiveData<Long>
        get() = mCleanSize

    val totalSize: LiveData<Long>
        get() = mTotalSize

    fun loadItemSizes() {
        val items = mItemList.value
        items?.forEach {
            loadItemSize(it)
        }
        // If the list is still null, nothing is measured and the totals stay unset.
        updateTotals(items ?: return)
    }

    /**
     * Every item counts toward the clean size, because loadItemSize marks each item selected.
     * Example: sizes 3 and 5 give a total of 8 and a clean size of 8.
     */
    fun updateTotals(items: List<CleanItem>) {
        var total = 0L
        for (item in items) {
            total += item.size
        }
        mTotalSize.value = total
        // Re-setting the same list notifies observers after the beans were changed in place.
        mItemList.value = items
        mCleanSize.value = total
    }

    fun loadItemSize(item: CleanItem) {
        val files = WxCleanManager.getInstance().getFilesByType(item.type)
        var size = 0L
        if (files.isNotEmpty()) {
            for (file in files) {
                size += file.size
            }
        }

        // 刷新参数：有文件的分类默认全选
        item.isChecked = true
        WxCleanManager.getInstance().setSelectedByType(item.type, true)
        item.size = size
        item.cleanSize = size
        // Status 2 when the type has files, 3 when it has none.
        item.status = if (size > 0) {
            2
        } else {
            3
        }
    }

    fun loadDefaultItems() {
        val items = ArrayList<CleanItem>()
        items.add(CleanItem(257, "垃圾文件"))
        items.add(CleanItem(263, "表情图片缓存"))
        items.add(CleanItem(259, "朋友圈缓存"))
        items.add(CleanItem(258, "小程序缓存"))
        mItemList.value = items
    }

    fun cleanSelected(callback: ResultCallback<Boolean>? = null) {
        WxCleanManager.getInstance().cleanAllSelected(
            progressListener,
            ResultCallback { result ->
                // Delivered on the main thread by the manager.
                WxCleanManager.getInstance().saveLastCleanTime()
                status.value = 2
                callback?.onResult(result)
            }
        )
    }

    // 延迟后开始清理
    fun startClean() {
        viewModelScope.launch {
            // Runs in viewModelScope, so clearing the view model within the 2000 ms cancels the
            // clean.
            delay(2000)
            cleanSelected()
        }
    }

    /**
     * Returns the item's position, -1 if it is not in the list, or 0 when the list is null.
     */
    fun toggleItem(itemBean: CleanItem): Int {
        var index = 0
        if (mItemList.value != null &&
            mItemList.value!!.isNotEmpty()
        ) {
            val isSelected = itemBean.isChecked
            itemBean.isChecked = !isSelected
            WxCleanManager.getInstance().setSelectedByType(itemBean.type, itemBean.isChecked)
            // Uses the state before the toggle: deselecting subtracts, selecting adds. Example:
            // clean size 8, deselect a 3-byte item, result 5. It stays null if it was never set.
            mCleanSize.value = mCleanSize.value?.let {
                it + if (isSelected) {
                    -itemBean.size
                } else {
                    itemBean.size
                }
            }
        }
        if (mItemList.value != null) {
            index = mItemList.value!!.indexOf(itemBean)
        }
        return index
    }

    fun startScan() {
        scanAll()
    }

    fun scanAll() {
        WxCleanManager.getInstance().scanAllWxFiles(
            ResultCallback { result ->
                // A fresh scan reports from a background thread.
                viewModelScope.launch {
                    if (!result) mErrorMsg.value = "scan failed"
                    loadItemSizes()
                    // Set on completion whatever the result is.
                    status.value = 1
                }
            },
            progressListener
        )
    }

    private val progressListener = object : WxCleanListener {
        override fun onFileScanned(path: String) {
            scanningFile.postValue(path)
        }

        override fun onFileDeleted(path: String) {
            scanningFile.postValue(path)
        }

        override fun onSizeChanged(type: Int, size: Long) {
        }
    }

    /** 距上次清理已超过间隔时才需要清理 */
    fun isCleanEnable(): Boolean = WxCleanManager.getInstance().isCleanTimeDue()

    /** 列出默认分类，然后扫描微信文件，完成后算出各分类大小 */
    fun loadWxFiles() {
        if (mItemList.value == null) loadDefaultItems()
        scanAll()
    }

    fun changeItemSelectState(item: CleanItem) {
        toggleItem(item)
    }

    /** 清理勾选的文件，完成后（主线程）回调并记录清理时间 */
    fun cleanAllSelected(callback: ResultCallback<Boolean>) {
        recordStartTime()
        cleanSelected(callback)
    }

    /** 没有可清理的文件时也记录清理时间 */
    fun updateCleanTimeWithNoGarbage() {
        WxCleanManager.getInstance().saveLastCleanTime()
    }

    fun stopClean() {
        WxCleanManager.getInstance().saveLastCleanTime()
    }

    // 开始记录清理时间
    fun recordStartTime() {
        startTime.value = System.currentTimeMillis()
    }

    // 清理结束
    fun recordEndTime() {
        endTime.value = System.currentTimeMillis()
    }
}
