package com.renterex.server.ctseasy.module.outside

import android.content.Context
import android.view.View
import com.ads.hybrid.HybridPopup
import com.syrelio.server.ctslink.function.outside.FloatingNewsCollapseView

/** The news card popup: the collapsed news view scrolling the titles. */
class NewsPopup : HybridPopup() {
    override fun onCreateView(context: Context): View = FloatingNewsCollapseView(context, null)
}
