/*
 * Declares an empty builder interface that the headline row model implements.
 */
package com.galrotro.android.dayofevent.eventtickets.view;

public interface EventTicketsHeadlineViewModelBuilder {
}
