package com.galrotro.android.dayofevent.eventtickets.view;

/**
 * A builder interface to generate {@link EventTicketsListingTransferCarouselViewModel_} models.
 */
public interface EventTicketsListingTransferCarouselViewModelBuilder {
}
