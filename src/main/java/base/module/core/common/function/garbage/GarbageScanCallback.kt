package base.module.core.common.function.garbage

/** 扫描器向管理类回报进度 */
interface GarbageScanCallback {
    fun onPathScanned(path: String?)
    fun isCancelled(): Boolean
    fun addScannedSize(item: Long)
}
