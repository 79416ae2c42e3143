/*
 * Builds the transfers controller from the API, auth controller, network status, scheduler
 * factory, day-of-event notifier and logger. It also exposes a controller as an AppInitializable.
 */
package com.galrotro.android.transfer

import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

class SdkTransfersModule {

    /**
     * Arguments go in the implementation's constructor order, which puts ticketUpdateNotifier
     * before status, unlike this method's parameter order.
     */
    internal fun provideTransfersController(
        api: CoreGalroTroApi,
        controller: AuthController,
        status: NetworkStatusService,
        sched: RxSchedulerFactory,
        ticketUpdateNotifier: DayOfEventUpdateNotifier,
        logger: Logger
    ): SdkTransfersController = SdkTransfersControllerImpl(api, controller, ticketUpdateNotifier, status, sched, logger)

    /**
     * Returns the given controller itself, typed as AppInitializable, which SdkTransfersController
     * must therefore extend.
     */
    fun provideTransfersControllerAppInitializable(
        transfersController: SdkTransfersController
    ): AppInitializable = transfersController
}
