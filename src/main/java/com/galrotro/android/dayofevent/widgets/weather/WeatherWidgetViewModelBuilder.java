/*
 * Declares the builder type for the weather widget list item.
 */
package com.galrotro.android.dayofevent.widgets.weather;

public interface WeatherWidgetViewModelBuilder {
}
