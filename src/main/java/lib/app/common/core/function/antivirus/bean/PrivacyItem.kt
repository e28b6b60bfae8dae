package lib.app.common.core.function.antivirus.bean

/** One checked app: its label, package and the verdict. */
data class PrivacyItem(
    val appName: String,
    val packageName: String,
    var isRisk: Boolean = false,
)
