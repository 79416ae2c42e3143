/*
 * Empty builder interface implemented by CarouselTextCellViewModel_; it declares no methods.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view;

public interface CarouselTextCellViewModelBuilder {}
