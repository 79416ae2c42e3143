/*
 * Declares an empty builder interface for the collapsed ticket group cell, with no methods.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsCollapsedTicketGroupCellModelBuilder {
}
