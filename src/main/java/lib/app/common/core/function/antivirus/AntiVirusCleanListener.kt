package lib.app.common.core.function.antivirus

/** Clean callbacks of the virus check: the item being handled and the progress (100 = done). */
interface AntiVirusCleanListener {
    fun onRiskItem(itemRisk: String)

    fun onScanProgress(progress: Int)
}
