/*
 * Factory methods that build the My Tickets controllers from the dependencies passed in. Each
 * method calls the controller's constructor with its arguments in the same order, so a change to a
 * constructor signature needs a matching change here. The class holds no state. Every call returns
 * a new controller instead of reusing an earlier one.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

internal class MyTicketsBuzzfeedFragmentModule {
    /**
     * Combines prompt analytics with the compat prompt client.
     */
    fun providePromptsController(
        analytics: MyTicketsPromptControllerAnalytics,
        promptClient: DayOfEventCompatPromptClient
    ) = MyTicketsPromptController(
        analytics, promptClient
    )

    /**
     * Gives the ingestions controller API access and a crash reporter for reporting failures.
     */
    fun provideIngestionsController(
        coreGalroTroApi: CoreGalroTroApi,
        crashReporter: CrashReporter
    ) = MyTicketsIngestionsController(
        coreGalroTroApi, crashReporter
    )

    /**
     * This controller takes the most dependencies: the API, schedulers, a logger, accept/decline
     * analytics and the compat login controller.
     */
    fun provideMyTicketsTransferAcceptController(
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        logger: Logger,
        acceptDeclineAnalytics: TransferAcceptDeclineAnalytics,
        authLoginController: DayOfEventCompatAuthLoginController
    ) = MyTicketsTransferAcceptController(
        coreGalroTroApi, rxSchedulerFactory, logger, acceptDeclineAnalytics, authLoginController
    )
}
