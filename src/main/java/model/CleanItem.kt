package model

/**
 * 清理列表的一项：首页清理标签（id、标题、图标）和微信专清的分类（type 257.. 与大小、勾选状态）共用。
 */
class CleanItem @JvmOverloads constructor(
    val id: Int,
    val title: String,
    val icon: Int = 0
) {
    /** 微信专清的分类代码，即 id */
    val type: Int get() = id
    var size: Long = 0
    var cleanSize: Long = 0
    /** 2 = 有可清理文件，3 = 没有 */
    var status: Int = 0
    var isChecked: Boolean = false
}
