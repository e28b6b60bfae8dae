package com.renterex.server.ctseasy.module.outside

import android.content.Context
import android.view.View
import com.ads.hybrid.HybridPopup
import com.renterex.server.ctseasy.module.weather.FloatingWeatherPackUpView
import com.renterex.server.ctseasy.module.weather.FloatingWeatherExpansionView

/** The weather card popup: the collapsed weather view; expanded, the full weather report. */
class WeatherPopup : HybridPopup() {
    override fun onCreateView(context: Context): View = FloatingWeatherPackUpView(context, null)
    override fun onCreateExpandedView(context: Context): View = FloatingWeatherExpansionView(context, null)
}
