/*
 * Declares an empty builder interface that EventTicketsCollapsedPassesViewModel_ implements, with
 * no methods.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsCollapsedPassesViewModelBuilder {
}
