package com.renterex.server.ctseasy.module.outside

import android.content.Context
import android.view.View
import com.ads.hybrid.HybridPopup
import com.renterex.server.ctseasy.module.weather.FloatingWeatherPackUpView

/** The weather card popup: the collapsed weather view (it expands itself). */
class WeatherPopup : HybridPopup() {
    override fun onCreateView(context: Context): View = FloatingWeatherPackUpView(context, null)
}
