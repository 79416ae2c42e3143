/*
 * Empty builder interface for the passes container model; it declares no methods.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsCollapsedTicketGroupPassesContainerViewModelBuilder {
}
