package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution

/**
 * The weather widget shows its data source's attribution.
 */
internal class SdkWeatherAttribution : WeatherAttribution {
    override val shouldShow: Boolean = true
}
