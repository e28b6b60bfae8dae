package model

/** 锁屏时间选项：显示文字、是否选中、对应的 SCREEN_OFF_TIMEOUT 毫秒数 */
class LockTimeOption(
    val label: String,
    var isSelected: Boolean,
    val timeoutMillis: Int
)
