package com.galrotro.android.dayofevent.ticketscreenshot.mvp

import com.galrotro.android.mvp.view.UIView

/**
 * The ticket screenshot pager as TicketScreenshotPresenterImpl drives it.
 */
interface TicketScreenshotView : UIView {
    fun showScreenshots(viewModel: TicketScreenshotViewModel.Content)

    fun showErrorState()

    fun showLoadingState()

    fun showNavigationViews()

    fun hideNavigationViews()
}
