package com.syrelio.server.ctslink.function.wechatclean

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrelio.server.ctslink.function.garbage.WxCleanManager
import app.module.shared.core.common.base.BaseViewModel
import app.module.shared.core.function.garbage.wechat.ScanCallback
import app.module.shared.core.function.garbage.wechat.WxCleanItemBean
import app.module.shared.core.utils.ResultCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdapterWxCleanViewModel : BaseViewModel() {
    private val mItemList = MutableLiveData<List<WxCleanItemBean>>()

    private val mTotalSize = MutableLiveData<Long>()

    private val mCleanSize = MutableLiveData<Long>()

    private val mErrorMsg = MutableLiveData<String>()

    val status = MutableLiveData<Int>()

    val startTime = MutableLiveData<Long>()

    val endTime = MutableLiveData<Long>()

    val itemList: LiveData<List<WxCleanItemBean>>
        get() {
            // The default list is posted, not set, so the first read can still return a LiveData
            // holding null until the main thread runs the post.
            if (mItemList.value == null) {
                loadDefaultItems()
            }
            return mItemList
        }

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
    fun updateTotals(items: List<WxCleanItemBean>) {
        var total = 0L
        for (item in items) {
            total += item.size
        }
        mTotalSize.value = total
        // Re-setting the same list notifies observers after the beans were changed in place.
        mItemList.value = items
        mCleanSize.value = total
    }

    fun loadItemSize(item: WxCleanItemBean) {
        val files = WxCleanManager.getInstance().getFilesByType(item.type)
        var size = 0L
        if (files.isNotEmpty()) {
            for (file in files) {
                size += file.size
            }
        }

        // 刷新参数
        item.isSelected = true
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
        val items = ArrayList<WxCleanItemBean>()
        items.add(WxCleanItemBean(257, "垃圾文件"))
        items.add(WxCleanItemBean(263, "表情图片缓存"))
        items.add(WxCleanItemBean(259, "朋友圈缓存"))
        items.add(WxCleanItemBean(258, "小程序缓存"))
        mItemList.postValue(items)
    }

    fun cleanSelected() {
        WxCleanManager.getInstance().cleanAllSelected(
            object : ScanCallback {
                override fun onError(msg: String?) {
                    // Appending "" turns a null message into the text "null".
                    mErrorMsg.value = msg + ""
                }

                override fun onProgress(count: Int, size: Long) {
                    mTotalSize.value = size
                }
            },
            object : ResultCallback<Boolean> {
                override fun onComplete(result: Boolean) {
                    status.value = 2
                }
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
    fun toggleItem(itemBean: WxCleanItemBean): Int {
        var index = 0
        if (mItemList.value != null &&
            mItemList.value!!.isNotEmpty()
        ) {
            val isSelected = itemBean.isSelected
            itemBean.isSelected = !isSelected
            WxCleanManager.getInstance().setSelectedByType(itemBean.type, itemBean.isSelected)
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
            object : ResultCallback<Boolean> {
                override fun onComplete(result: Boolean) {
                    // Set on completion whatever the result is.
                    status.value = 1
                }
            },
            object : ScanCallback {
                override fun onError(msg: String?) {
                    mErrorMsg.value = msg + ""
                }

                override fun onProgress(count: Int, size: Long) {
                    mTotalSize.value = size
                }
            }
        )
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
