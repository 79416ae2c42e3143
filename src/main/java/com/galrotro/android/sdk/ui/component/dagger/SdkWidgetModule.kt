/*
 * Provides the weather attribution as a new SdkWeatherAttribution on every call.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution

internal class SdkWidgetModule {

    internal fun provideWeatherAttribution(
    ): WeatherAttribution = SdkWeatherAttribution()
}
