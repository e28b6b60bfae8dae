package bean

/** 垃圾清理的一个分组（缓存垃圾、广告垃圾、卸载残留、安装包、其他垃圾） */
class CleanGroupBean(
    val title: String,
    var totalSize: Long,
    /** 组内有任一条目被勾选 */
    var isSelected: Boolean,
    var isExpanded: Boolean,
    val iconRes: Int
) {
    /** 组内已勾选条目的大小 */
    var selectedSize: Long = 0
}
