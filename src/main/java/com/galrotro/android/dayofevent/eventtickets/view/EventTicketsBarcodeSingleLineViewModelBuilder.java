/*
 * Declares a builder interface for a barcode view model; it has no members.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsBarcodeSingleLineViewModelBuilder {
}
