package base.module.core.common.function.garbage

/** 管理类向界面回报扫描进度 */
interface GarbageScanListener {
    fun onScanningPath(path: String?)
    fun onGarbageSizeAdded(size: Long)
}
