/*
 * Empty interface with no methods, implemented by EventTicketsBarcodeSquareRowSeatViewModel_.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsBarcodeSquareRowSeatViewModelBuilder {
}
