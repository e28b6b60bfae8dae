/*
 * Shows the collapsed weather view: temperature, weather icon and an alternate background. A
 * weather fetch starts in a GlobalScope coroutine at construction, and the result is handed to the
 * main thread. If the view is attached at that point, the result is bound at once. Otherwise it is
 * kept in pendingWeather and bound by onAttachedToWindow. setContentViewVisible lets callers show
 * or hide the content layout separately from the weather data.
 */
package com.renterex.server.ctseasy.module.weather

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.renterex.server.ctseasy.databinding.ViewFloatingWeatherPackUpLayoutBinding
import com.syrelio.server.ctslink.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nano.Weather
import extensions.hide
import extensions.isAttached
import extensions.show
import weather.WeatherRepository
import weather.WeatherResourceMapper

/**
 *  天气收起状态布局
 **/
class FloatingWeatherPackUpView : FrameLayout {


    /** UI View Binding */
    lateinit var binding: ViewFloatingWeatherPackUpLayoutBinding


    private var weatherCode = "00"
    
    /** 协程任务 */
    private var job: Job? = null

    /** Response received while not attached, bound on attach */
    private var pendingWeather: Weather.GetWeatherResponse? = null

    /**
     * Clearing pendingWeather before binding means a stored response is bound once only. If no
     * response was stored, nothing is bound.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        pendingWeather?.let {
            pendingWeather = null
            bindWeather(it)
        }
    }

    /**
     * The only fetch this view starts is launched here, before the view is attached to a window.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    private fun initView() {

        binding = DataBindingUtil.inflate<ViewFloatingWeatherPackUpLayoutBinding>(
            LayoutInflater.from(context),
            R.layout.view_floating_weather_pack_up_layout,
            this,
            true
        )

        loadWeatherData()
    }

    /**
     * Only packUpContentLayout changes. The weather views outside it keep their state.
     */
    fun setContentViewVisible(isShow: Boolean) {
        if (isShow) {
            binding.packUpContentLayout.show()
        } else {
            binding.packUpContentLayout.hide()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindWeather(data: Weather.GetWeatherResponse) {

        val cityData = data.location

        val nowData = data.realtime

        nowData?.run {
            // 温度
            val temperature = "${this.temperature.toInt()}°"
            weatherCode = this.code
            // 设置文字
            binding.tvTemperature.text = temperature

            // 设置图标
            val weatherIcon = WeatherResourceMapper.getWeatherIcon(weatherCode)
            binding.ivWeatherState.setImageResource(weatherIcon)

            // 设置背景
            val background = WeatherResourceMapper.getWeatherBackgroundAlt(weatherCode)
            binding.ivWeatherBackground.setImageResource(background)
        }
    }

    @SuppressLint("LogNotTimber")
    private fun loadWeatherData() {
        // The coroutine is not tied to the view's lifecycle, and nothing in this class cancels it.
        job = GlobalScope.launch {

            val weatherResponse = WeatherRepository.getWeather()

            Log.d("WeatherPackUpView", "loadWeatherData() called $weatherResponse")

            withContext(Dispatchers.Main) {

                // A fetch that ends while the view is not attached is kept and bound once attached.
                if (this@FloatingWeatherPackUpView.isAttached().not()) {
                    // A null response is stored too, which replaces any response stored earlier. A
                    // later attach then binds nothing.
                    pendingWeather = weatherResponse
                    return@withContext
                }

                // A null response leaves the current contents unchanged.
                if (weatherResponse != null) {
                    this@FloatingWeatherPackUpView.bindWeather(weatherResponse)
                }
            }
        }
    }

    companion object
}
