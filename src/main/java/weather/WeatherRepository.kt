package weather

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import lib.net.http.HttpClient
import lib.net.http.ServerAddress
import nano.Weather

/**
 * Fetches the current weather from the weather server. The last answer is kept for
 * [CACHE_TIME_MS], so a preload serves the popup that follows it.
 */
object WeatherRepository {
    private const val TAG = "WeatherRepository"
    private const val PATH = "/weather/get_weather"
    private const val CACHE_TIME_MS = 10 * 60 * 1000L

    @Volatile
    private var cached: Weather.GetWeatherResponse? = null

    @Volatile
    private var cachedAt = 0L

    /** Blocking; call off the main thread. Null when the server can't be reached. */
    fun getWeather(): Weather.GetWeatherResponse? {
        val last = cached
        if (last != null && System.currentTimeMillis() - cachedAt in 0 until CACHE_TIME_MS) {
            return last
        }
        return try {
            HttpClient.get(ServerAddress.url(PATH), Weather.GetWeatherResponse::class.java).execute().also {
                cached = it
                cachedAt = System.currentTimeMillis()
            }
        } catch (e: Exception) {
            Log.d(TAG, "getWeather() failed: $e")
            null
        }
    }

    /** Warms the cache in the background before a weather popup is shown. */
    @JvmStatic
    fun preloadWeatherData() {
        GlobalScope.launch(Dispatchers.IO) { getWeather() }
    }
}
