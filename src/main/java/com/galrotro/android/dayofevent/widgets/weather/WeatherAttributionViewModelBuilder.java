/*
 * Declares the builder type for the weather attribution list item.
 */
package com.galrotro.android.dayofevent.widgets.weather;

public interface WeatherAttributionViewModelBuilder {
}
