/*
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsBarcodeSquareSectionViewModelBuilder {
}
