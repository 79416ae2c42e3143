package com.galrotro.android.dayofevent.eventtickets.view;

/**
 * Builder type of EventTicketsBarcodeSquareViewModel_, in the form of the Epoxy-generated builders beside it.
 */
public interface EventTicketsBarcodeSquareViewModelBuilder {
}
