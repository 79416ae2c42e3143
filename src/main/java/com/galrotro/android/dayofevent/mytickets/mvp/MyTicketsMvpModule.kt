/*
 * Builds the My Tickets presenter by handing eleven injected collaborators straight to
 * MyTicketsPresenterImpl. The module keeps no state of its own, and every providePresenter call
 * constructs a fresh presenter, so whatever supplies the arguments decides which instances are
 * shared.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.transitions.GalroTroTransitions

class MyTicketsMvpModule {

    /**
     * Returns the MyTicketsPresenter interface rather than the implementation, so callers depend
     * only on the contract. Every parameter is forwarded unchanged; only dayOfEventNavigator is
     * renamed, arriving in the constructor as navigator.
     */
    fun providePresenter(
        myTicketsRepository: MyTicketsRepository,
        buzzfeedController: MyTicketsBuzzfeedController,
        dayOfEventNavigator: DayOfEventNavigator,
        networkStatusService: NetworkStatusService,
        ingestionsController: MyTicketsIngestionsController,
        promptController: MyTicketsPromptController,
        transferAcceptController: MyTicketsTransferAcceptController,
        authController: AuthController,
        dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
        transitions: GalroTroTransitions,
        rxSchedulerFactory: RxSchedulerFactory
    ): MyTicketsPresenter {
        // Named arguments tie each value to its constructor parameter by name, so reordering the
        // constructor's parameters cannot silently swap two arguments of the same type.
        return MyTicketsPresenterImpl(
            myTicketsRepository = myTicketsRepository,
            buzzfeedController = buzzfeedController,
            navigator = dayOfEventNavigator,
            networkStatusService = networkStatusService,
            ingestionsController = ingestionsController,
            promptController = promptController,
            transferAcceptController = transferAcceptController,
            authController = authController,
            dayOfEventUpdateNotifier = dayOfEventUpdateNotifier,
            transitions = transitions,
            rxSchedulerFactory = rxSchedulerFactory,
        )
    }
}
