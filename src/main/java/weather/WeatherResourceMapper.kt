package weather

import com.syrelio.server.ctslink.R

/** Maps a weather code ("00" sunny, "01" cloudy, ...) to its icon and card backgrounds. */
object WeatherResourceMapper {
    private enum class Kind { SUNNY, CLOUDY, RAIN, SNOW }

    private fun kindOf(code: String): Kind = when (code.toIntOrNull() ?: 0) {
        0 -> Kind.SUNNY
        in 3..12, 19, in 21..25 -> Kind.RAIN
        in 13..17, in 26..28 -> Kind.SNOW
        else -> Kind.CLOUDY // cloudy, overcast, fog, haze, dust
    }

    fun getWeatherIcon(code: String): Int = when (kindOf(code)) {
        Kind.SUNNY -> R.drawable.weather_ic_sunny
        Kind.CLOUDY -> R.drawable.weather_ic_cloudy
        Kind.RAIN -> R.drawable.weather_ic_rain
        Kind.SNOW -> R.drawable.weather_ic_snow
    }

    /** Background of the expanded card. */
    fun getWeatherBackground(code: String): Int = when (kindOf(code)) {
        Kind.SUNNY -> R.drawable.weather_bg_sunny
        Kind.CLOUDY -> R.drawable.weather_bg_cloudy
        Kind.RAIN, Kind.SNOW -> R.drawable.weather_bg_rain
    }

    /** Background of the collapsed card. */
    fun getWeatherBackgroundAlt(code: String): Int = when (kindOf(code)) {
        Kind.SUNNY -> R.drawable.weather_bg_sunny_alt
        else -> R.drawable.weather_bg_cloudy_alt
    }
}
