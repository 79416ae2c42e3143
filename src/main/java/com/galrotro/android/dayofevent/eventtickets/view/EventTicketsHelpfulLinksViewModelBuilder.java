package com.galrotro.android.dayofevent.eventtickets.view;

/**
 * A builder interface to generate {@link EventTicketsHelpfulLinksViewModel_} models.
 */
public interface EventTicketsHelpfulLinksViewModelBuilder {
}
