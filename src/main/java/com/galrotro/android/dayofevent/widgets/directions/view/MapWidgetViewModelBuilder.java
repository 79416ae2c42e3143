/*
 * Declares no members; it only provides a type name to implement.
 */
package com.galrotro.android.dayofevent.widgets.directions.view;

public interface MapWidgetViewModelBuilder {
}
