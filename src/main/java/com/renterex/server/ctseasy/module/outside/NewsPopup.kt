package com.renterex.server.ctseasy.module.outside

import android.content.Context
import android.view.View
import com.ads.hybrid.HybridPopup
import com.syrelio.server.ctslink.function.outside.FloatingNewsCollapseView
import com.syrelio.server.ctslink.function.outside.FloatingNewsExpansionView

/** The news card popup: the collapsed news view scrolling the titles; expanded, the news list. */
class NewsPopup : HybridPopup() {
    override fun onCreateView(context: Context): View = FloatingNewsCollapseView(context, null)
    override fun onCreateExpandedView(context: Context): View = FloatingNewsExpansionView(context, null)
}
