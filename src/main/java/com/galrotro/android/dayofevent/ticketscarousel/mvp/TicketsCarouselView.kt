package com.galrotro.android.dayofevent.ticketscarousel.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * The ticket carousel screen as TicketsCarouselPresenterImpl drives it.
 */
interface TicketsCarouselView : UIView {
    fun setModel(model: TicketsCarouselViewModel.ContentViewModel)
}
