package lib.app.common.core.function.antivirus

import lib.app.common.core.function.antivirus.bean.PrivacyItem

/** Scan callbacks of the virus check: the apps checked so far, then the end with 100 %. */
interface AntiVirusScanListener {
    fun onScanItems(privacyItems: List<PrivacyItem>)

    fun onScanComplete(percent: Int)
}
