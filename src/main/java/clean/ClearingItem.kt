package clean

/** 超强省电的一项：图标、标题、说明文字；isClickable 为可点的项 */
class ClearingItem(
    val iconRes: Int,
    val title: String,
    val text: String,
    val isClickable: Boolean = true
)
