// Stand-in for the SDK that reports channel/activation codes and ad show/click totals to the
// maker's server. Nothing is sent: each report is recorded as an event in the local tracker.
package report

import analytics.EventTracker
import android.content.Context

object EventReporter {
    @JvmOverloads
    fun report(
        code: String,
        context: Context,
        adsShowTotalCount: Int = 0,
        adsClickTotalCount: Int = 0,
        dailyPlacementCountMap: Map<String, Int>? = null,
        adsPageName: String = "",
        adsPlacement: String = "",
    ) {
        EventTracker.getInstance(context).track(
            "report_$code", mapOf(
                "show_total" to adsShowTotalCount,
                "click_total" to adsClickTotalCount,
                "daily_placements" to (dailyPlacementCountMap ?: emptyMap()),
                "page" to adsPageName,
                "placement" to adsPlacement,
            )
        )
    }

    fun reportChannel(code: String, context: Context) {
        EventTracker.getInstance(context).track("report_channel_$code")
    }

    fun reportCode(code: Int) {
        EventTracker.getInstance(null).track("report_code_$code")
    }
}
