/*
 * Shows the expanded weather panel. It inflates its layout and starts a weather fetch as soon as
 * it is constructed. The fetch runs in a GlobalScope coroutine, and its result is bound on the
 * main thread only while the view is attached to a window. Each attach logs a popup event and
 * starts a new fetch unless one is still running. Each detach cancels the running fetch. The mark
 * text is shown or hidden from a stored preference once the view is inflated from XML.
 */
package com.renterex.server.ctseasy.module.weather

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renterex.server.ctseasy.App
import com.renterex.server.ctseasy.databinding.ViewFloatingWeatherExpansionLayoutBinding
import com.syrelio.server.ctslink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather
import prefs.PrefsHolder
import extensions.isAttached
import weather.WeatherRepository
import weather.WeatherResourceMapper
import extensions.hide
import extensions.show

/**
 *  天气展开布局
 **/
class FloatingWeatherExpansionView : FrameLayout {

    /** UI View Binding */
    lateinit var binding: ViewFloatingWeatherExpansionLayoutBinding

    /**
     * Always set from the realtime code inside bindWeather before the icon and background lookups,
     * so this initial value is never passed to the mapper here.
     */
    private var weatherCode = "00"
    
    /** 协程任务 */
    private var job: Job? = null

    /**
     * Inflation and the first fetch happen here, before the view has a window.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {
        // Passing true as the last argument adds the inflated layout as a child of this
        // FrameLayout.
        binding = DataBindingUtil.inflate<ViewFloatingWeatherExpansionLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.view_floating_weather_expansion_layout,
            this,
            true
        )

        loadWeatherData()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The event is sent on every attach, not once per instance.
        EventTracker.getInstance(App.getInstance()).trackEvent("event_function_popup_show", "type", "weather")
        // A new fetch starts when no job exists or the last one has finished or was cancelled.
        // This covers a first fetch whose result was dropped, and a job cancelled by an earlier
        // detach.
        if (job?.isActive != true) {
            loadWeatherData()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling here makes the job inactive, so the next attach starts a fresh fetch.
        job?.cancel()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Runs only when the view is inflated from XML, after the constructor has set binding. A
        // missing preference counts as false, so the mark is hidden.
        val showLogo = PrefsHolder.getInstance(App.getInstance()).preferences().getBoolean("non_lockscreen_logo_show", false)
        if (showLogo) {
            binding.tvAppMark.show()
        } else {
            binding.tvAppMark.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeather(data: Weather.GetWeatherResponse) {

        val cityData = data.location

        val nowData = data.realtime

        val nowAqiData = data.realtimeAqi

        val suggestionList = data.suggestions

        // A null location leaves the previous city text in place.
        cityData?.run {
            binding.tvLocation.text = this.name
        }

        nowData?.run {
            // 温度
            val temperature = "${this.temperature.toInt()}°"
            weatherCode = this.code
            // 设置文字
            binding.tvTemperature.text = temperature
            // When there is no AQI, the text ends with three trailing spaces.
            binding.tvWeatherStateDes.text = "${this.weather}   ${nowAqiData?.aqi ?: ""}"

            // 设置图标
            val weatherIcon = WeatherResourceMapper.getWeatherIcon(weatherCode)
            binding.ivWeatherState.setImageResource(weatherIcon)

            // 设置背景
            val background = WeatherResourceMapper.getWeatherBackground(weatherCode)
            binding.ivWeatherBackground.setImageResource(background)
        }

        suggestionList?.run {
            // Index 0 goes to tvHealth and index 2 to tvSmile. Every other index goes to
            // tvUmbrella, so with four items, index 3 overwrites what index 1 wrote there.
            this.forEachIndexed { id, item ->

                when (id) {
                    0 -> {
                        binding.tvHealth.text = "${item.title}\n${item.content}"
                    }
                    2 -> {
                        binding.tvSmile.text = "${item.title}\n${item.content}"
                    }
                    else -> {
                        binding.tvUmbrella.text = "${item.title}\n${item.content}"
                    }
                }
            }
        }
    }

    @SuppressLint("LogNotTimber")
    private fun loadWeatherData() {
        // The coroutine is not tied to the view's lifecycle. Only the stored job lets detach stop
        // it.
        job = GlobalScope.launch {

            val weatherResponse = WeatherRepository.getWeather()

            Log.d("FloatingWeatherView", "loadWeatherData() called $weatherResponse")

            withContext(Dispatchers.Main) {

                // The fetch can finish while this view is not in a window; the result is then
                // dropped and fetched again on the next attach.
                if (this@FloatingWeatherExpansionView.isAttached().not()) {
                    return@withContext
                }

                // A null response leaves whatever was shown before.
                if (weatherResponse != null) {
                    this@FloatingWeatherExpansionView.bindWeather(weatherResponse)
                }
            }
        }
    }

    companion object
}
