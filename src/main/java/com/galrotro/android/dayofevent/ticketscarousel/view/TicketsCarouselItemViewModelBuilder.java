/*
 * Empty builder interface that declares no methods for implementers to provide.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

public interface TicketsCarouselItemViewModelBuilder {}
