package lib.module.base.app.feature.clean

import lib.module.base.app.feature.clean.wechat.WxCleanListener

/** 扫描一个分类时的回调：累计该分类找到的大小并转告 [listener] */
class WxTypeScanListener(val type: Int, private val listener: WxCleanListener?) {
    private var scannedSize = 0L

    fun onFileFound(item: WxFileItem) {
        scannedSize += item.size
        listener?.onFileScanned(item.file.path)
        listener?.onSizeChanged(type, scannedSize)
    }
}
