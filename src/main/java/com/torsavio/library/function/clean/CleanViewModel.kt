package com.torsavio.library.function.clean

import android.content.pm.PackageManager
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalritec.ui.base.BaseViewModel
import app.main.base.common.function.garbage.FileCleaner
import base.module.core.common.function.garbage.GarbageScanListener
import bean.CleanGroupBean
import bean.CleanItemBean
import com.renterex.server.ctseasy.App
import com.syrelio.server.ctslink.R
import com.syrelio.server.ctslink.function.garbage.AppGarbageNameType
import com.syrelio.server.ctslink.function.garbage.CleanItemType
import com.syrelio.server.ctslink.function.garbage.GarbageCleanManager
import com.syrelio.server.ctslink.function.garbage.GarbageInfoLevelOne
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

/**
 * 垃圾清理 ViewModel：扫描由 GarbageCleanManager 完成，这里把结果分组、记录勾选并执行清理。
 * 扫描、分组和清理都排在同一个单线程执行器上，按提交顺序依次进行。
 */
class CleanViewModel : BaseViewModel() {
    private val groups = ArrayList<CleanGroupBean>()
    private val groupMap = HashMap<CleanGroupBean, List<CleanItemBean>>()
    private val executor = Executors.newSingleThreadExecutor()

    private val _garbageData = MutableLiveData<GarbageData>()
    private val _garbageSize = MutableLiveData<Long>()
    private val _totalSize = MutableLiveData<Long>()

    val garbageData: LiveData<GarbageData> = _garbageData
    val garbageSize: LiveData<Long> = _garbageSize
    val totalSize: LiveData<Long> = _totalSize
    val lastScanTime = MutableLiveData<Long>()
    val currentStatus = MutableLiveData<String>()

    private val _finishEvent = MutableLiveData<FinishEvent>()
    val finishEvent: LiveData<FinishEvent> = _finishEvent

    /**
     * 清理结果事件
     * @param opcode 1=扫描完成, 2=清理完成
     * @param fileSize 总垃圾大小
     */
    data class FinishEvent(val opcode: Int, val fileSize: Long?)

    /**
     * 垃圾分组数据
     */
    data class GarbageData(
        val groups: List<Any>,
        val groupMap: HashMap<CleanGroupBean, List<CleanItemBean>>
    )

    override fun onCleared() {
        super.onCleared()
        /**
         * viewModelScope is already cancelled here, and shutting down the executor stops its
         * thread.
         */
        executor.shutdown()
    }

    fun updateLastScanTime() {
        lastScanTime.postValue(System.currentTimeMillis())
    }

    /**
     * 切换分组的全选/取消全选
     */
    fun toggleGroup(group: CleanGroupBean) {
        val items = groupMap[group]
        if (items.isNullOrEmpty()) return
        // isSelected is true when any item is checked, so a partly checked group is cleared rather
        // than filled. With 2 of 3 items checked, all 3 become unchecked.
        val targetChecked = !group.isSelected
        items.forEach { it.isSelected = targetChecked }
        dataChanged()
    }

    /**
     * 切换分组的展开/折叠
     */
    fun toggleExpanded(group: CleanGroupBean) {
        group.isExpanded = !group.isExpanded
        dataChanged()
    }

    /**
     * 根据 AppGarbageNameType 获取垃圾项显示名称
     */
    fun groupNameOf(garbage: GarbageInfoLevelOne): String {
        // A null name type returns an empty name before the when is evaluated.
        return when (garbage.appGarbageName ?: return "") {
            AppGarbageNameType.APK_NAME -> appLabelOf(garbage.extName).ifEmpty { java.io.File(garbage.extName ?: "").name }
            AppGarbageNameType.APP_NAME -> garbage.extName ?: ""
            AppGarbageNameType.MEMORY_CACHE -> App.mApp.resources.getString(R.string.ruyi_memory_cache)
            AppGarbageNameType.SYSTEM_CACHE -> App.mApp.resources.getString(R.string.ruyi_system_cache)
            AppGarbageNameType.ADVERTISING_FOR -> "${garbage.extName}${App.mApp.resources.getString(R.string.str_ad_type_for)}"
            AppGarbageNameType.OTHER_ADVERTISING_RUBBISH -> App.mApp.resources.getString(R.string.ruyi_other_advertising_rubbish)
            AppGarbageNameType.SYSTEM_GARBAGE -> App.mApp.resources.getString(R.string.ruyi_system_garbage)
            else -> ""
        }
    }

    /**
     * 检查某分组在当前 groupMap 中是否有选中项
     */
    fun hasSelectedItems(group: CleanGroupBean): Boolean {
        val items = groupMap[group]
        // A group missing from groupMap counts as having nothing selected.
        if (items.isNullOrEmpty()) return false
        return items.any { it.isSelected }
    }

    /**
     * 刷新列表数据
     */
    fun dataChanged() {
        // Every launch uses the same single-thread executor, so scan, list building, cleaning and
        // refresh run one at a time in the order they were queued.
        executor.asCoroutineDispatcher().let { dispatcher ->
            viewModelScope.launch(dispatcher) {
                val displayList = ArrayList<Any>()
                var totalSize: Long = 0
                for (group in groups) {
                    group.isSelected = hasSelectedItems(group)
                    group.selectedSize = selectedSizeOf(group)
                    // Adds each group's full size, whether or not it is selected. For groups of
                    // 300 and 200 bytes with only 50 selected, garbageSize is 500.
                    totalSize += group.totalSize
                    displayList.add(group)
                }
                // The same groupMap is handed out, so item check changes made later show through
                // it.
                _garbageData.postValue(GarbageData(displayList, groupMap))
                _garbageSize.postValue(totalSize)
                selectedGarbageSize.postValue(groups.sumOf { it.selectedSize })
            }
        }
    }

    /**
     * 切换单个垃圾项的选中状态
     */
    fun toggleItem(garbage: CleanItemBean) {
        garbage.isSelected = !garbage.isSelected
        dataChanged()
    }

    /**
     * 将 GarbageInfoLevelOne 列表转换为 CleanItemBean 列表
     */
    fun toCleanItemBeans(
        infoList: List<GarbageInfoLevelOne>,
        cleanItemType: CleanItemType
    ): List<CleanItemBean> {
        val items = ArrayList<CleanItemBean>()
        for (info in infoList) {
            // Items of zero or negative size are dropped, and every kept item starts checked.
            if (info.totalSize > 0) {
                items.add(CleanItemBean(info, true, groupNameOf(info), cleanItemType))
            }
        }
        return items
    }

    /**
     * 计算某分组中选中项的总大小
     */
    fun selectedSizeOf(group: CleanGroupBean): Long {
        val items = groupMap[group]
        // A group with no items in groupMap counts as 0. Checked items of 100 and 40 bytes with
        // one unchecked give 140.
        if (items.isNullOrEmpty()) return 0
        var size: Long = 0
        for (item in items) {
            if (item.isSelected) size += item.info.totalSize
        }
        return size
    }

    /**
     * 计算某分组中所有项的总大小
     */
    fun sumSizesOf(items: List<CleanItemBean>): Long {
        var size: Long = 0
        for (item in items) {
            size += item.info.totalSize
        }
        return size
    }

    /**
     * 根据 apk 路径获取应用名称
     */
    fun appLabelOf(filePath: String?): String {
        // A null path, a file that cannot be parsed, or any other failure all give an empty label.
        if (filePath == null) return ""
        return try {
            val packageArchiveInfo = App.mApp.packageManager.getPackageArchiveInfo(
                filePath,
                PackageManager.GET_ACTIVITIES
            )
            App.mApp.packageManager.getApplicationLabel(
                packageArchiveInfo!!.applicationInfo
            ).toString()
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * 初始化垃圾扫描列表
     */
    fun initGarbageList() {
        executor.asCoroutineDispatcher().let { dispatcher ->
            viewModelScope.launch(dispatcher) {
                val groupSizes = HashMap<CleanGroupBean, Long>()
                // dataList is the same list as groups, so adding to it fills the groups that
                // dataChanged and startClean walk.
                val dataList = groups
                var totalSize: Long = 0

                // 添加缓存垃圾分组
                val cacheItems = toCleanItemBeans(
                    GarbageCleanManager.getInstance().copyAllCacheGarbage(),
                    CleanItemType.CACHE_GARBAGE
                )
                var cacheSize = sumSizesOf(cacheItems)
                // A group is added only when its items total more than zero, so an empty category
                // never appears.
                if (cacheSize > 0) {
                    val cacheGroup = CleanGroupBean(
                        "缓存垃圾",
                        cacheSize, true, true, R.drawable.icon_cache_clear
                    )
                    dataList.add(cacheGroup)
                    groupSizes[cacheGroup] = cacheSize
                    totalSize += cacheSize
                    groupMap[cacheGroup] = cacheItems
                }

                // 添加广告垃圾分组
                val adItems = toCleanItemBeans(
                    GarbageCleanManager.getInstance().copyAllAdGarbage(),
                    CleanItemType.AD_GARBAGE
                )
                var adSize = sumSizesOf(adItems)
                if (adSize > 0) {
                    val adGroup = CleanGroupBean(
                        "广告垃圾",
                        adSize, true, true, R.drawable.icon_ad_clear
                    )
                    dataList.add(adGroup)
                    groupSizes[adGroup] = adSize
                    totalSize += adSize
                    groupMap[adGroup] = adItems
                }

                // 添加卸载残留分组
                val uninstallItems = toCleanItemBeans(
                    GarbageCleanManager.getInstance().copyAllUninstallGarbage(),
                    CleanItemType.UNLOAD_RESIDUE
                )
                var uninstallSize = sumSizesOf(uninstallItems)
                if (uninstallSize > 0) {
                    val uninstallGroup = CleanGroupBean(
                        "卸载残留",
                        uninstallSize, true, true, R.drawable.icon_uninstall_clear
                    )
                    dataList.add(uninstallGroup)
                    groupSizes[uninstallGroup] = uninstallSize
                    totalSize += uninstallSize
                    groupMap[uninstallGroup] = uninstallItems
                }

                // 添加安装包分组
                val apkItems = toCleanItemBeans(
                    GarbageCleanManager.getInstance().copyAllApkFiles(),
                    CleanItemType.INSTALL_PACKAGE
                )
                val apkSize = sumSizesOf(apkItems)
                if (apkSize > 0) {
                    val apkGroup = CleanGroupBean(
                        "安装包",
                        apkSize, true, true, R.drawable.icon_install_clear
                    )
                    dataList.add(apkGroup)
                    groupSizes[apkGroup] = apkSize
                    totalSize += apkSize
                    groupMap[apkGroup] = apkItems
                }

                // 添加其他垃圾分组
                val otherItems = toCleanItemBeans(
                    GarbageCleanManager.getInstance().copySystemGarbage(),
                    CleanItemType.OTHER_GARBAGE
                )
                // adSize is reused here to hold the size of the other-garbage items.
                adSize = sumSizesOf(otherItems)
                if (adSize > 0) {
                    val otherGroup = CleanGroupBean(
                        "其他垃圾",
                        adSize, true, true, R.drawable.icon_others_clear
                    )
                    dataList.add(otherGroup)
                    groupSizes[otherGroup] = adSize
                    totalSize += adSize
                    groupMap[otherGroup] = otherItems
                }

                _totalSize.postValue(totalSize)
                // Called from inside a coroutine on the same executor, so this refresh is queued
                // and runs after the current block ends.
                dataChanged()
            }
        }
    }

    /**
     * 启动垃圾清理
     */
    fun startClean() {
        executor.asCoroutineDispatcher().let { dispatcher ->
            viewModelScope.launch(dispatcher) {
                currentStatus.postValue("清理中...")
                GarbageCleanManager.getInstance().prepareClean()
                var remaining = groups.sumOf { selectedSizeOf(it) }
                var freed = 0L
                for (group in groups) {
                    val items = groupMap[group] ?: continue
                    for (item in items) {
                        if (item.isSelected) {
                            freed += FileCleaner.clean(App.mApp, item.info)
                            remaining -= item.info.totalSize
                            _cleanGarbageSize.postValue(remaining.coerceAtLeast(0))
                        }
                    }
                }
                GarbageCleanManager.getInstance().recordCleanTime()
                // delay suspends rather than blocks, so other queued work can use the executor
                // thread during the wait.
                delay(CLEAN_FINISH_DELAY_MS)
                // Reports the bytes actually removed.
                _finishEvent.postValue(FinishEvent(2, freed))
                _cleanGarbageComplete.postValue(true)
                logStatus("garbage clean finish.")
            }
        }
    }

    /**
     * 启动垃圾扫描
     */
    fun startScan() {
        // The listener is set before the scan is queued so paths scanned from the start are
        // reported.
        GarbageCleanManager.getInstance().setListener(object : GarbageScanListener {
            override fun onScanningPath(path: String?) {
                logStatus("scanning: $path")
                // postValue is used because this callback is not assumed to run on the main
                // thread.
                currentStatus.postValue(path)
            }

            override fun onGarbageSizeAdded(size: Long) {
            }
        })
        executor.asCoroutineDispatcher().let { dispatcher ->
            viewModelScope.launch(dispatcher) {
                GarbageCleanManager.getInstance().scanAllGarbage()
                // Opcode 1 marks scan completion and carries the size total kept by the manager.
                _finishEvent.postValue(FinishEvent(1, GarbageCleanManager.getInstance().getTotalGarbageSize()))
                logStatus("garbage scan finish.")
            }
        }
    }

    private fun logStatus(status: String) {
        Log.d("CleanViewModel", status)
    }

    private val _expandLiveData = MutableLiveData<List<List<CleanItemBean>>>()
    private val _itemBeanLiveData = MutableLiveData<List<CleanGroupBean>>()
    private val _cleanGarbageSize = MutableLiveData<Long>()
    private val _cleanGarbageComplete = MutableLiveData<Boolean>()

    /** 每个分组的条目，顺序与 [itemBeanLiveData] 的分组一致 */
    val expandLiveData: LiveData<List<List<CleanItemBean>>> get() = _expandLiveData
    val itemBeanLiveData: LiveData<List<CleanGroupBean>> get() = _itemBeanLiveData
    val totalGarbageSize: LiveData<Long> get() = _totalSize
    /** 当前勾选的垃圾大小，勾选变化时更新 */
    val selectedGarbageSize = MutableLiveData<Long>()
    val scanningFile: LiveData<String> get() = currentStatus
    /** 清理过程中剩余未清理的大小 */
    val cleanGarbageSize: LiveData<Long> get() = _cleanGarbageSize
    val cleanGarbageComplete: LiveData<Boolean> get() = _cleanGarbageComplete

    /**
     * 扫描并分组，完成后依次发布总大小、勾选大小、分组和条目（条目最后发布，观察它的界面读取其它值时都已就绪）。
     */
    fun loadExpandData() {
        val dispatcher = executor.asCoroutineDispatcher()
        viewModelScope.launch(dispatcher) {
            groups.clear()
            groupMap.clear()
        }
        startScan()
        initGarbageList()
        viewModelScope.launch(dispatcher) {
            var total = 0L
            for (group in groups) {
                group.isSelected = hasSelectedItems(group)
                group.selectedSize = selectedSizeOf(group)
                total += group.totalSize
            }
            _totalSize.postValue(total)
            selectedGarbageSize.postValue(groups.sumOf { it.selectedSize })
            _itemBeanLiveData.postValue(ArrayList(groups))
            _expandLiveData.postValue(groups.map { groupMap[it] ?: emptyList() })
        }
    }

    /** 切换第 [groupPosition] 组第 [childPosition] 个条目的勾选，并更新分组状态和勾选大小 */
    fun changeExpandItemSelectState(groupPosition: Int, childPosition: Int) {
        val group = groups.getOrNull(groupPosition) ?: return
        val item = groupMap[group]?.getOrNull(childPosition) ?: return
        item.isSelected = !item.isSelected
        group.isSelected = hasSelectedItems(group)
        group.selectedSize = selectedSizeOf(group)
        selectedGarbageSize.value = groups.sumOf { it.selectedSize }
    }

    /** 清理勾选的条目，进度发到 [cleanGarbageSize]，完成后 [cleanGarbageComplete] 为 true */
    fun cleanAllSelected() {
        startClean()
    }

    /** 页面关闭时解除扫描回调 */
    fun clearData() {
        GarbageCleanManager.getInstance().setListener(object : GarbageScanListener {
            override fun onScanningPath(path: String?) {}
            override fun onGarbageSizeAdded(size: Long) {}
        })
    }

    companion object {
        private const val CLEAN_FINISH_DELAY_MS = 1500L
    }
}
