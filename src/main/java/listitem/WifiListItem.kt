package listitem

import android.view.View
import wifi.WifiInfo2

/** A row of the Wi-Fi lists: type 0 is a network (wifiInfo), type 1 an ad view (adView). */
class WifiListItem(val type: Int, val wifiInfo: WifiInfo2?) {
    var adView: View? = null
}
