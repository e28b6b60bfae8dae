// Stand-in for the base SDK's alarm that reports "still alive" to the maker's server. Nothing is
// reported; schedule() only records the requested delay.
package com.jalritec.module_base.utils.receiver

import android.content.Context
import android.util.Log

object AliveReportReceiver {
    var delayMs = 0L
        private set

    fun schedule(context: Context, delayMs: Long) {
        this.delayMs = delayMs
        Log.d("AliveReportReceiver", "alive report every $delayMs ms (not sent)")
    }
}
