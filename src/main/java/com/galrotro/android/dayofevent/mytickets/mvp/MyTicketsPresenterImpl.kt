/*
 * Presenter for the my-tickets screen. It combines stored and network feed output with transfer,
 * prompt, ingestion and login state into one view model, and forwards user actions to the matching
 * controllers. A no-argument reload only calls dayOfEventUpdateNotifier.update(). The init block
 * subscribes to that notifier's updates and reloads the ingestion and prompt controllers. start
 * binds the view streams and activates the refetcher, and stop deactivates it. Opening event
 * tickets builds a fragment transaction whose transition depends on the ticket kind, a transitions
 * flag and the SDK level.
 */
package com.galrotro.android.dayofevent.mytickets.mvp

import android.os.Build
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit

import com.galrotro.android.buzzfeed.api.BuzzfeedPaginatedController
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentIngestion
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsRefetcher
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController
import com.galrotro.android.dayofevent.mytickets.transition.MyTicketsCompactToEventTicketsTransition
import com.galrotro.android.dayofevent.mytickets.transition.MyTicketsFeaturedToEventTicketsTransition
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.ui.DayOfEventFragmentDestination
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.api.model.AuthUser

import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

class MyTicketsPresenterImpl(
    private val myTicketsRepository: MyTicketsRepository,
    private val buzzfeedController: MyTicketsBuzzfeedController,
    private val navigator: DayOfEventNavigator,
    private val networkStatusService: NetworkStatusService,
    private val ingestionsController: MyTicketsIngestionsController,
    private val promptController: MyTicketsPromptController,
    private val transferAcceptController: MyTicketsTransferAcceptController,
    private val authController: AuthController,
    private val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    private val transitions: GalroTroTransitions,
    rxSchedulerFactory: RxSchedulerFactory
) : BasePresenter<MyTicketsView>(rxSchedulerFactory.main()),
    MyTicketsPresenter,
    BuzzfeedPaginatedController<MyTicketsBuzzfeedInput> {

    /**
     * Built on the same buzzfeedController that feeds the view model, and switched on only between
     * start and stop.
     */
    private val ingestionsRefetcher = MyTicketsIngestionsRefetcher(buzzfeedController)

    init {
        // This subscription is not passed to bind, unlike those in start, so stop does not end it.
        // The reload callbacks run on the io scheduler, not the main one.
        dayOfEventUpdateNotifier
            .updates
            .observeOn(Schedulers.io())
            .subscribe {
                ingestionsController.onReload()
                promptController.onReload()
            }

        // Runs once at construction, before any view is attached or start is called.
        reload()
    }

    override fun start() {
        super.start()

        // The inner combineLatest emits only after both storage and network have emitted, and the
        // outer one only after every source has emitted at least once. The auth stream is passed
        // AuthUser.LOGGED_OUT in its conversion. distinctUntilChanged drops a model equal to the
        // one before, so it relies on MyTicketsViewModel equality.
        val combinedObservable = Observables
            .combineLatest(
                Observables.combineLatest(
                    myTicketsRepository.stored,
                    buzzfeedController.getOutput(),
                    ::mergeStorageAndNetwork
                ),
                transferAcceptController.model(),
                promptController.removedPromptIds(),
                ingestionsController.removedIngestionIds(),
                authController
                    .authUserUpdates()
                    .safeToV2(AuthUser.LOGGED_OUT),
                ::MyTicketsViewModel
            )
            .distinctUntilChanged()

        // The error handler is empty, so a failure in any combined source is swallowed here.
        bindToView(
            combinedObservable,
            { setModel(it) },
            { }
        )

        // skip(1) ignores the first status emitted after subscribing, so only a later update that
        // reports connected triggers a reload.
        bind(
            networkStatusService
                .statusUpdates()
                .toV2()
                .skip(1)
                .filter { it.isConnected }
                .subscribe {
                    reload()
                }
        )

        // The history icon is shown whenever the auth update is non-null. Here the null check
        // happens before toV2, unlike the auth stream in the view model.
        bind(
            authController.authUserUpdates()
                .map { it != null }
                .toV2()
                .subscribe { value ->
                    sendToView { it.setHistoryIconVisibility(value) }
                }
        )

        ingestionsRefetcher.setIsActive(true)
    }

    override fun stop() {
        super.stop()
        ingestionsRefetcher.setIsActive(false)
    }

    /**
     * The no-argument reload goes through the notifier, while reload(listId) below goes straight
     * to buzzfeedController.
     */
    override fun reload() {
        dayOfEventUpdateNotifier.update()
    }

    override fun onClick(screen: DayOfEventScreen) {
        navigator.navigate(screen)
    }

    //region BuzzfeedPaginatedController

    // prefer the network output, falling back to storage (with the network's state)
    // while the network has nothing to show
    private fun mergeStorageAndNetwork(
        storage: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>,
        network: BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>
    ): BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        // if network response is empty, use storage
        if (network.topLevelResponses.firstOrNull()?.data?.id.isNullOrEmpty()) {
            // This branch covers a missing first response as well as a blank id. Example: network
            // in Loading with no responses yields the stored content tagged Loading, so cached
            // tickets stay visible while the state reflects the request.
            return storage.copy(state = network.state)
        }

        // if the network call is currently loading or errored and we have nothing to show,
        // show whatever is in storage instead
        return when (network.state) {
            is MyTicketsBuzzfeedState.Loading,
            is MyTicketsBuzzfeedState.ErrorReloading -> when {
                // The id check already passed, so this looks at the nested content. In the other
                // listed states the network output wins even when its content is empty. For
                // example, Complete with an empty list shows empty instead of stored data.
                network.topLevelResponses.firstOrNull()?.data?.data?.content.isNullOrEmpty() -> storage.copy(state = network.state)
                else -> network
            }

            is MyTicketsBuzzfeedState.None,
            is MyTicketsBuzzfeedState.Complete,
            is MyTicketsBuzzfeedState.ErrorLoadingMore,
            is MyTicketsBuzzfeedState.NoMoreNext -> network
        }
    }

    /**
     * These paging calls go straight to buzzfeedController. Their results reach the view only
     * through its getOutput() stream combined in start.
     */
    override fun loadMore(listId: String, overrideError: Boolean) {
        buzzfeedController.loadMore(listId, overrideError)
    }

    override fun loadMoreVertically(overrideError: Boolean) {
        buzzfeedController.loadMoreVertically(overrideError)
    }

    override fun reload(listId: String) {
        buzzfeedController.reload(listId)
    }

    override fun clear(listId: String) {
        buzzfeedController.clear(listId)
    }

    //endregion

    override fun dismissIngestion(buzzfeedContentIngestion: MyTicketsBuzzfeedContentIngestion) {
        // The combined view model in start also carries
        // ingestionsController.removedIngestionIds().
        ingestionsController.dismiss(buzzfeedContentIngestion)
    }

    override fun onPromptAccept(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        // The listener routes a deeplink from the prompt controller to the view. sendToView is
        // handled by BasePresenter.
        promptController.onPromptAccept(
            ticketsBuzzfeedContentPrompt,
            listener = object : MyTicketsPromptController.Listener {
                override fun launchDeeplink(url: String) {
                    sendToView { it.launchDeeplink(url = url) }
                }
            }
        )
    }

    override fun onPromptDismiss(ticketsBuzzfeedContentPrompt: MyTicketsBuzzfeedContentPrompt) {
        promptController.onPromptDismiss(ticketsBuzzfeedContentPrompt)
    }

    override fun acceptTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        // transferListener is declared below but is initialised during construction. It is
        // therefore set before these methods can be called, though it is still null while the init
        // block runs.
        transferAcceptController.accept(buzzfeedContentTransferIncoming, transferListener)
    }

    override fun declineTransfer(buzzfeedContentTransferIncoming: MyTicketsBuzzfeedContentTransferIncoming) {
        transferAcceptController.decline(buzzfeedContentTransferIncoming, transferListener)
    }

    /**
     * Each success and error callback reloads before telling the view. openPaidTransferAccept only
     * forwards to the view without reloading.
     */
    private val transferListener = object : MyTicketsTransferAcceptController.Listener {

        override fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferAcceptSuccess(content) }
        }

        override fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferAcceptError(content) }
        }

        override fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferDeclineSuccess(content) }
        }

        override fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
            reload()
            sendToView { it.transferDeclineError(content) }
        }

        override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
            sendToView { it.openPaidTransferAccept(content) }
        }
    }

    override fun navigateToEventTickets(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean) {
        // The lambda receives the fragment manager and the new event-tickets fragment, and builds
        // the transaction that shows it.
        navigator.navigateToFragment(DayOfEventFragmentDestination.EventTickets.Home(view.data)) { fragmentManager, to ->
            fragmentManager.commit {
                // Throws if the container holds no fragment at this point.
                val from = fragmentManager.findFragmentById(R.id.sg_fragment_container)!!
                // Custom tickets always slide. Otherwise, with the flag on, API 21 and above use
                // shared elements and older devices slide. With the flag off, both enter
                // transitions are postponed with no animation.
                if (isCustomTicket) {
                    doSlideTransition(from = from, to = to)
                } else if (transitions.dayOfEventTransitionsEnabled) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        MyTicketsCompactToEventTicketsTransition.applyTo(view = view, oldFragment = from, newFragment = to)

                        val sharedViewImageLogoSecondary = view.findViewById<View>(R.id.imageLogoSecondary)
                        val sharedViewBackground = view.findViewById<View>(R.id.viewBackground)
                        // Each shared view must be found and carry a transitionName. A missing
                        // view fails on the transitionName read, and the names must match the
                        // views in the target fragment.
                        addSharedElement(sharedViewImageLogoSecondary, sharedViewImageLogoSecondary.transitionName)
                        addSharedElement(sharedViewBackground, sharedViewBackground.transitionName)
                        addSharedElement(view, view.transitionName)
                    } else {
                        doSlideTransition(from = from, to = to)
                    }
                } else {
                    postponeTransition(oldFragment = from, newFragment = to)
                }
                // Postponed enter transitions need reordering allowed in the transaction, which
                // every branch above may use.
                setReorderingAllowed(true)
                // Adding and hiding, rather than replacing, keeps the old fragment and its state.
                // Popping the back stack entry shows it again.
                add(R.id.sg_fragment_container, to, DayOfEventNavigator.Tag.EventTickets.value)
                hide(from)
                addToBackStack(null)
            }
        }
    }

    /**
     * Mirrors the compact variant, but shares the featured card's background and text containers
     * and each of their direct children.
     */
    override fun navigateToEventTickets(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean) {
        navigator.navigateToFragment(DayOfEventFragmentDestination.EventTickets.Home(view.data)) { fragmentManager, to ->
            fragmentManager.commit {
                val from = fragmentManager.findFragmentById(R.id.sg_fragment_container)!!
                if (isCustomTicket) {
                    doSlideTransition(from = from, to = to)
                } else if (transitions.dayOfEventTransitionsEnabled) {
                    if (Build.VERSION.SDK_INT >= 21) {
                        MyTicketsFeaturedToEventTicketsTransition.applyTo(view = view, oldFragment = from, newFragment = to)

                        val sharedViewBackground = view.findViewById<ViewGroup>(R.id.largeCardBackgroundView)
                        val sharedViewText = view.findViewById<ViewGroup>(R.id.largeCardTextView)
                        addSharedElement(sharedViewBackground, sharedViewBackground.transitionName)
                        addSharedElement(sharedViewText, sharedViewText.transitionName)
                        addSharedElement(view, view.transitionName)
                        // Children are added one by one so each matching child in the target
                        // fragment can animate on its own. A child without a transitionName fails
                        // here.
                        for (child in (0 until sharedViewBackground.childCount).map { sharedViewBackground.getChildAt(it) }) {
                            addSharedElement(child, child.transitionName)
                        }
                        for (child in (0 until sharedViewText.childCount).map { sharedViewText.getChildAt(it) }) {
                            addSharedElement(child, child.transitionName)
                        }
                    } else {
                        doSlideTransition(from = from, to = to)
                    }
                } else {
                    postponeTransition(oldFragment = from, newFragment = to)
                }

                setReorderingAllowed(true)
                add(R.id.sg_fragment_container, to, DayOfEventNavigator.Tag.EventTickets.value)
                hide(from)
                addToBackStack(null)
            }
        }
    }

    /**
     * Postpones both fragments, then slides the new one up from the bottom while the old one stays
     * put. On back, the new one slides down and the old one does not animate.
     */
    private fun FragmentTransaction.doSlideTransition(from: Fragment, to: Fragment) {
        postponeTransition(oldFragment = from, newFragment = to)

        setCustomAnimations(
            R.anim.sg_animation_appears_from_bottom,
            R.anim.sg_nothing,
            R.anim.sg_nothing,
            R.anim.sg_animation_disappears_to_bottom
        )
    }

    /**
     * Postponed enter transitions wait until startPostponedEnterTransition is called on each
     * fragment, so every path above depends on that call being made.
     */
    private fun postponeTransition(oldFragment: Fragment, newFragment: Fragment) {
        oldFragment.postponeEnterTransition()
        newFragment.postponeEnterTransition()
    }
}
