/*
 * Empty interface that GenericWidgetViewModel_ implements; it declares no methods.
 */
package com.galrotro.android.dayofevent.widgets;

public interface GenericWidgetViewModelBuilder {

}
