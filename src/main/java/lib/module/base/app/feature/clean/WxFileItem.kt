package lib.module.base.app.feature.clean

import java.io.File

/** 扫描到的一个微信文件，[type] 为分类代码（257 垃圾文件、258 小程序、259 朋友圈、263 表情……） */
class WxFileItem(val file: File, val type: Int, val size: Long) {
    var isSelected: Boolean = true
}
