/*
 * Reducer that copies the view model, setting its transfer model to the captured transfer-and-sell
 * controller model while leaving other fields unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController

internal class EventTicketsPresenterImplStart151(val transferModel: EventTicketsTransferSellController.Model) : Function1<EventTicketsViewModel, EventTicketsViewModel> {
    override fun invoke(model: EventTicketsViewModel): EventTicketsViewModel {
        return model.copy(transferModel = transferModel)
    }
}
