/*
 * Empty builder interface for the rectangle view model, with no methods.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsBarcodeRectangleViewModelBuilder {
}
