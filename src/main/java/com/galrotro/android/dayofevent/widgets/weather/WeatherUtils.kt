/*
 * Maps each weather icon value from the widgets response to a drawable resource id, in a small and
 * a large size, so weather widget code can turn the icon value into an image. The two properties
 * share no state and differ only in which drawable set they return.
 */
package com.galrotro.android.dayofevent.widgets.weather

import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse

/**
 * Returns the small drawable for this icon value. The when is used as an expression with no else
 * branch, so the compiler requires it to cover every icon value; adding a value breaks the build
 * until it is mapped here and in largeIcon.
 */
val WidgetsResponse.Widget.Weather.Data.WeatherIcon.smallIcon: Int
    get() = when (this) {
        // The result is an Int resource id from the generated R class, not a loaded image, so
        // callers still pass it to a resource-loading API.
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_small_clear_day
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_small_clear_night
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.RAIN -> R.drawable.sg_ic_weather_small_rain
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.SNOW -> R.drawable.sg_ic_weather_small_snow
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.SLEET -> R.drawable.sg_ic_weather_small_sleet
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.WIND -> R.drawable.sg_ic_weather_small_wind
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.FOG -> R.drawable.sg_ic_weather_small_fog
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_small_cloudy
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_small_partly_cloudy_day
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_small_partly_cloudy_night
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_small_thunderstorm
    }

/**
 * Mirrors smallIcon case by case with the large drawables; keep both covering the same values so
 * each size shows the same condition. For example, RAIN gives sg_ic_weather_small_rain there and
 * sg_ic_weather_large_rain here.
 */
val WidgetsResponse.Widget.Weather.Data.WeatherIcon.largeIcon: Int
    get() = when (this) {
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.CLEAR_DAY -> R.drawable.sg_ic_weather_large_clear_day
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.CLEAR_NIGHT -> R.drawable.sg_ic_weather_large_clear_night
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.RAIN -> R.drawable.sg_ic_weather_large_rain
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.SNOW -> R.drawable.sg_ic_weather_large_snow
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.SLEET -> R.drawable.sg_ic_weather_large_sleet
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.WIND -> R.drawable.sg_ic_weather_large_wind
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.FOG -> R.drawable.sg_ic_weather_large_fog
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.CLOUDY -> R.drawable.sg_ic_weather_large_cloudy
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.PARTLY_CLOUDY_DAY -> R.drawable.sg_ic_weather_large_partly_cloudy_day
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.PARTLY_CLOUDY_NIGHT -> R.drawable.sg_ic_weather_large_partly_cloudy_night
        WidgetsResponse.Widget.Weather.Data.WeatherIcon.THUNDERSTORM -> R.drawable.sg_ic_weather_large_thunderstorm
    }
