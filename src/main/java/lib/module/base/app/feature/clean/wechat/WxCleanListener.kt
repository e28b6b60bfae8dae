package lib.module.base.app.feature.clean.wechat

/** 微信文件扫描/清理进度 */
interface WxCleanListener {
    fun onFileScanned(path: String) {}
    fun onFileDeleted(path: String)
    /** [size] 为当前剩余（扫描时为已找到）的总大小 */
    fun onSizeChanged(type: Int, size: Long)
}
