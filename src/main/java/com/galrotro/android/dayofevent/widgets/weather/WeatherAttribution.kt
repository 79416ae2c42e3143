package com.galrotro.android.dayofevent.widgets.weather

/**
 * Whether the weather widget carries its data provider's attribution.
 */
interface WeatherAttribution {
    val shouldShow: Boolean
}
