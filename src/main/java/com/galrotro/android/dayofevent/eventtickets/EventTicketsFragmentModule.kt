/*
 * Supplies the ticket transfer and sell controller to the fragment's Dagger graph. Dagger resolves
 * the API client, the scheduler factory, the logger, the login controller and the cancel analytics
 * from bindings in the graph. It passes them to one provider method, which hands them straight to
 * the controller's constructor.
 */
package com.galrotro.android.dayofevent.eventtickets

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

import dagger.Module
import dagger.Provides

@Module
internal class EventTicketsFragmentModule {

    /**
     * No scope annotation sits on this method, so each injection that asks for the controller gets
     * a new instance.
     */
    @Provides
    fun provideEventTicketsTransferSellController(
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        authLoginController: DayOfEventCompatAuthLoginController,
        transferCancelAnalytics: TransferCancelAnalytics
    ): EventTicketsTransferSellControllerImpl {
        // Uses named arguments; the cancel analytics dependency goes to the constructor parameter
        // called analytics.
        return EventTicketsTransferSellControllerImpl(
            coreGalroTroApi = coreGalroTroApi,
            rxSchedulerFactory = rxSchedulerFactory,
            logger = logger,
            authLoginController = authLoginController,
            analytics = transferCancelAnalytics
        )
    }
}
