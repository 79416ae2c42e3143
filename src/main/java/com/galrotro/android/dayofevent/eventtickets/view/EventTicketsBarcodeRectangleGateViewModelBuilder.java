/*
 * Declares an interface with no members, so implementing it requires no methods.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsBarcodeRectangleGateViewModelBuilder {
}
