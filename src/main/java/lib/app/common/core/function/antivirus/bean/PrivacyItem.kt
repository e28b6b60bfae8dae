package lib.app.common.core.function.antivirus.bean

/** One checked app: its label, package, first signing certificate (hex) and the verdict. */
data class PrivacyItem(
    val appName: String,
    val packageName: String,
    val signature: String?,
    var isRisk: Boolean = false,
)
