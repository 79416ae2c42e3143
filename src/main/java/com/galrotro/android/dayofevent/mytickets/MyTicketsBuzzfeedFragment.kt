/*
 * Shows the signed-in user's tickets as a feed, and acts as the view that the presenter drives.
 * The presenter pushes each view model through setModel into a relay. subscribe turns each model
 * into Epoxy models on the computation scheduler, then renders them on the main thread and picks
 * which multi-state screen to show. onViewCreated must run first, because it sets the controller,
 * layout manager and state ids that rendering reads. onStart binds the presenter and subscribes,
 * and the AutoDispose scope ends that subscription at onStop. Clicks in the list reach the
 * listener, which logs analytics and calls the presenter or router.
 */
package com.galrotro.android.dayofevent.mytickets

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.SimpleEpoxyController
import com.google.android.material.snackbar.Snackbar
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.adapters.recycler.InsetSpacingItemDecoration
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsView
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsViewModel
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView
import com.galrotro.android.dayofevent.mytickets.view.VisibilityAwareCoordinatorLayout
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator
import com.galrotro.android.dayofevent.ui.DayOfEventScreen
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.recyclerview.attachViewShownListener
import com.galrotro.android.ui.utilities.attachLoadMoreListener
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.launchDeepLinkIntent
import com.galrotro.android.ui.utilities.scrollToTopOnNewItemsIfNotScrolled
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView
import com.galrotro.android.ui.widgets.HalfOutlineAppBarLayout
import com.galrotro.android.ui.widgets.RateLimitedSwipeRefreshLayout
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.msv2.MultiStateViewV2
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import javax.inject.Inject

import kotlin.math.roundToInt

/**
 * The presenter talks to this fragment only through the MyTicketsView methods below; the
 * Parcelable state type is unused because createInitialState returns null.
 */
class MyTicketsBuzzfeedFragment : BaseGalroTroFragment<Parcelable, MyTicketsBuzzfeedFragmentComponent>(), MyTicketsView {

    companion object {

        fun newInstance() =
            MyTicketsBuzzfeedFragment()
    }

    @Inject
    lateinit var analytics: MyTicketsAnalytics

    @Inject
    lateinit var authLoginController: DayOfEventCompatAuthLoginController

    @Inject
    lateinit var crashReporter: CrashReporter

    /**
     * Created in onViewCreated and reused for every emission; rendering before that point would
     * throw on the uninitialized lateinit.
     */
    private lateinit var epoxyController: SimpleEpoxyController

    @Inject
    lateinit var featureDelegate: MyTicketsFeatureDelegate

    /**
     * Id returned by the feature delegate when it prepares the logged-out state; the render switch
     * passes it to transitionTo.
     */
    private lateinit var msvNotLoggedInId: String

    private lateinit var msvNoTicketsId: String

    @Inject
    lateinit var navigator: DayOfEventNavigator

    @Inject
    lateinit var presenter: MyTicketsPresenter

    @Inject
    lateinit var router: MyTicketsRouter

    @Inject
    lateinit var rxSchedulerFactory: RxSchedulerFactory2

    private lateinit var layoutManager: GridLayoutManager

    /**
     * A BehaviorRelay keeps the latest model, so a subscription made again in a later onStart
     * replays the last model right away instead of waiting for the presenter.
     */
    private val viewModelRelay = BehaviorRelay.create<MyTicketsViewModel>()

    override fun trackScreenView() {
        analytics.onScreenView()
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sg_my_tickets_fragment, container, false)

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A postponed enter transition is released when the fragment becomes visible again, as
        // well as when the coordinator goes gone and after each render.
        if (!hidden) {
            startPostponedEnterTransition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<VisibilityAwareCoordinatorLayout>(R.id.layoutCoordinator).onGone = {
            startPostponedEnterTransition()
        }
        // Without the app bar, the recycler's top padding is set to 12dp so the first row does not
        // touch the top edge.
        if (!featureDelegate.isAppBarEnabled) {
            // remove the app-bar if it isn't needed
            requireView().findViewById<CoordinatorLayout>(R.id.layoutCoordinatorInner)
                .removeView(requireView().findViewById<HalfOutlineAppBarLayout>(R.id.layoutAppBar))

            requireView().findViewById<RecyclerView>(R.id.recycler).apply {
                setPadding(paddingLeft, 12.dpToPx(requireContext()), paddingRight, paddingBottom)
            }
        } else {
            requireView().findViewById<BrandToolbarHeaderView>(R.id.ticketsHeaderView).setData(
                title = resources.getString(R.string.sg_tickets),
                subtitle = null,
                headerColor = requireContext().getColorCompat(R.color.sg_white_window_background),
                iconColor = requireContext().getColorCompat(R.color.sg_my_tickets_icon_color),
                textColor = requireContext().getColorCompat(R.color.sg_brand_text_primary),
                showActionTwo = true,
                showAction = true,
            )
            requireView().findViewById<BrandToolbarHeaderView>(R.id.ticketsHeaderView)
                .attachToAppBarLayout(requireView().findViewById(R.id.layoutAppBar))
            requireView().findViewById<BrandToolbarHeaderView>(R.id.ticketsHeaderView).listener = object : BrandToolbarHeaderView.Listener {
                override fun onClickNavigation() {
                }

                override fun onClickActionOne() {
                    presenter.onClick(DayOfEventScreen.MyTickets.AddTickets)
                }

                override fun onClickActionTwo() {
                    presenter.onClick(DayOfEventScreen.MyTickets.Transactions)
                }

                override fun setAccentColor(color: Int) {
                }
            }
        }
        val swipeRefresh = requireView().findViewById<RateLimitedSwipeRefreshLayout>(R.id.swipeRefresh)
        if (featureDelegate.isAppBarEnabled) {
            // Moves the refresh spinner down by half the toolbar height so it clears the header; a
            // 112px toolbar height would shift both the start and end offsets by 56px.
            val swipeOffset = (swipeRefresh.resources.getDimension(R.dimen.brand_toolbar_height) / 2).roundToInt()
            swipeRefresh.setProgressViewOffset(
                false,
                swipeRefresh.progressViewStartOffset + swipeOffset,
                swipeRefresh.progressViewEndOffset + swipeOffset
            )
        }
        // The rate-limited layout sends a pull to refresh through the same reload path as the
        // retry button.
        swipeRefresh.setListener { reload() }

        epoxyController = NoDuplicateSimpleEpoxyController()

        layoutManager = GridLayoutManager(requireContext(), 1, GridLayoutManager.VERTICAL, false)

        // One column per 400dp of screen width, rounded, never below 1: a 1080px screen where
        // 400dp is 1050px gives 1.03, so 1 column; a 2560px screen where 400dp is 800px gives 3.2,
        // so 3 columns. The same count goes to the layout manager and to the controller, so their
        // spans agree.
        val spanCount = (resources.displayMetrics.widthPixels.toFloat() / 400f.dpToPx(requireContext())).roundToInt().coerceAtLeast(1)
        layoutManager.spanCount = spanCount
        epoxyController.spanCount = spanCount

        requireView().findViewById<RecyclerView>(R.id.recycler).apply {
            // The qualified name is needed because inside apply a bare layoutManager would refer
            // to the RecyclerView's own property.
            layoutManager = this@MyTicketsBuzzfeedFragment.layoutManager
            addItemDecoration(object : InsetSpacingItemDecoration(horizontalInset = 16.dpToPx(requireContext()), verticalInset = 16.dpToPx(requireContext())) {
                override fun isInset(view: View, parent: RecyclerView): Boolean {
                    // Vertical list headers span the full width with no inset; every other item
                    // gets 16dp on each side.
                    return view !is MyTicketsBuzzfeedListVerticalHeaderView
                }
            })
        }

        // Prepares the loading and network-error layouts, which the render switch later selects by
        // layout id.
        requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).warmUp(R.layout.msv2_state_loading)
        requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).warmUp(R.layout.sg_msv_error_network, object : MultiStateViewV2.ViewListener<View>() {
            override fun onInflated(view: View) {
                // The retry button in the network-error state reloads through the presenter.
                view.findViewById<View>(R.id.tap_to_retry).setOnClickListener { reload() }
            }
        })

        msvNotLoggedInId = featureDelegate.warmupLoggedOutState(target = requireView().findViewById(R.id.multiStateView)) {
            presenter.onClick(DayOfEventScreen.MyTickets.Auth)
        }

        // Both buttons in the empty state go through presenter.onClick, so navigation stays in the
        // presenter.
        msvNoTicketsId = featureDelegate.warmupNoTicketsState(
            target = requireView().findViewById(R.id.multiStateView),
            onClickBrowseEvents = {
                presenter.onClick(DayOfEventScreen.RootDiscovery)
            },
            onClickAddTickets = {
                presenter.onClick(DayOfEventScreen.MyTickets.AddTickets)
            },
        )
    }

    private fun reload() {
        presenter.reload()
    }

    override fun generateFragmentComponent(activityComponent: Any?): MyTicketsBuzzfeedFragmentComponent {
        // The activity component must implement the provider interface; any other component makes
        // this cast throw.
        return (activityComponent as MyTicketsBuzzfeedFragmentComponentProvider).newMyTicketsBuzzfeedFragmentComponent()
    }

    override fun injectSelf(fragmentComponent: MyTicketsBuzzfeedFragmentComponent) {
        fragmentComponent.inject(fragment = this)
    }

    override fun onStart() {
        // The presenter is bound and the relay is subscribed on each start; because the scope
        // comes from onStart, AutoDispose ends this subscription at the matching onStop.
        presenter.bind(this)
        subscribe()

        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        // After unbind the presenter should no longer call setModel; a model that still arrives is
        // kept by the relay until the next subscribe.
        presenter.unbind()
    }

    override fun setModel(viewModel: MyTicketsViewModel) {
        // The relay accepts models from any thread; subscribe moves the work to the computation
        // and main schedulers.
        viewModelRelay.accept(viewModel)
    }

    override fun launchDeeplink(url: String) {
        (activity as FragmentActivity).launchDeepLinkIntent(url)
    }

    override fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming) {
        navigator.navigate(DayOfEventScreen.MyTickets.PaidTransferAccept(content = content))
    }

    override fun transferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        // The four transfer results show a long Snackbar anchored to the coordinator; the content
        // argument is not used.
        Snackbar.make(requireView().findViewById(R.id.layoutCoordinator), R.string.sg_transfer_decline_failure, Snackbar.LENGTH_LONG).show()
    }

    override fun transferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(requireView().findViewById(R.id.layoutCoordinator), R.string.sg_transfer_declined, Snackbar.LENGTH_LONG).show()
    }

    override fun transferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(requireView().findViewById(R.id.layoutCoordinator), R.string.sg_transfer_accept_failure, Snackbar.LENGTH_LONG).show()
    }

    override fun transferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming) {
        Snackbar.make(requireView().findViewById(R.id.layoutCoordinator), R.string.sg_transfer_accepted, Snackbar.LENGTH_LONG).show()
    }

    override fun setHistoryIconVisibility(show: Boolean) {
        // The safe call makes this a no-op when the header view is not found.
        requireView().findViewById<BrandToolbarHeaderView>(R.id.ticketsHeaderView)?.setActionTwoVisibility(showing = show)
    }

    /**
     * Handed to every MyTicketsEpoxyTransformer built in subscribe, so item callbacks reach the
     * presenter, analytics and router through here.
     */
    val listener = object : MyTicketsEpoxyTransformer.Listener {

        override fun loadMore(id: String) {
            presenter.loadMore(listId = id)
        }

        override fun loadMoreManually(id: String) {
            // Differs from loadMore only in passing overrideError = true, used when the user asks
            // to retry a page load that failed.
            presenter.loadMore(listId = id, overrideError = true)
        }

        override fun onTransferAccept(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferAccept(data = view.data)
            presenter.acceptTransfer(view.data)
        }

        override fun onTransferVerify(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferVerify(data = view.data)
            val actions = view.data.data.actions
            // Email verification is chosen only when the action list exists and contains
            // VERIFY_EMAIL; a null or other list falls back to phone verification.
            val isEmailVerify = actions?.any {
                it.type == MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.VERIFY_EMAIL
            } == true
            val intent = if (isEmailVerify) {
                router.emailVerificationIntent(context = requireContext())
            } else {
                router.phoneVerificationIntent(context = requireContext())
            }
            // The router may return no intent, and then nothing is launched.
            intent?.let {
                startActivity(it)
            }
        }

        override fun onTransferDecline(view: MyTicketsBuzzfeedTransferIncomingNormalView) {
            analytics.onClickTransferDecline(data = view.data)
            presenter.declineTransfer(view.data)
        }

        override fun onIngestionDismiss(view: MyTicketsBuzzfeedIngestionView) {
            analytics.onIngestionDismiss(view.data)
            presenter.dismissIngestion(view.data)
        }

        override fun onPromptDismiss(data: MyTicketsBuzzfeedContentPrompt) {
            presenter.onPromptDismiss(data)
        }

        override fun onPromptAccept(data: MyTicketsBuzzfeedContentPrompt) {
            presenter.onPromptAccept(data)
        }

        // Compact and featured event views share one handler shape: navigate through the
        // presenter, then record the click with the view's data.
        override fun onClick(view: MyTicketsBuzzfeedEventTicketsPointerCompactView, isCustomTicket: Boolean) {
            presenter.navigateToEventTickets(view = view, isCustomTicket = isCustomTicket)
            analytics.onClick(view.data)
        }

        override fun onClick(view: MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, isCustomTicket: Boolean) {
            presenter.navigateToEventTickets(view = view, isCustomTicket = isCustomTicket)
            analytics.onClick(view.data)
        }
    }

    private fun subscribe() {
        // A new transformer is built for each model on the computation thread; share lets the
        // render subscriber and the view-shown listener use one upstream conversion.
        val epoxyObservable = viewModelRelay
            .observeOn(rxSchedulerFactory.computation())
            .map { viewModel ->
                val epoxyTransformer = MyTicketsEpoxyTransformer(
                    context = requireContext(),
                    listener = listener
                )

                // Removed prompt and ingestion ids are joined into one set so the transformer
                // skips both; the span count is read so rows match the current grid.
                val models = epoxyTransformer.convert(
                    output = viewModel.output,
                    pendingAccepts = viewModel.transferAcceptModel.pendingAccepts,
                    pendingDeclines = viewModel.transferAcceptModel.pendingDeclines,
                    excludedContentIds = (viewModel.removedPromptIds + viewModel.removedIngestionIds).toSet(),
                    spanCount = layoutManager.spanCount
                )

                viewModel to models
            }
            .share()

        epoxyObservable
            .observeOn(rxSchedulerFactory.main())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(
                { (viewModel, models) ->
                    // immutable args
                    val (output, _, _, _, authUser) = viewModel

                    val state = output.state

                    // update swipe refresh display
                    requireView().findViewById<RateLimitedSwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
                        state is MyTicketsBuzzfeedState.Loading

                    // Populate content views
                    epoxyController.setModels(models)
                    // Called after the models are set, so a postponed enter transition starts with
                    // content in place.
                    startPostponedEnterTransition()

                    // create recycler & visibility listeners
                    val recycler = requireView().findViewById<RecyclerView>(R.id.recycler)
                    // The adapter survives with the view across stop and start, so this check
                    // attaches the adapter and listeners once per view, not once per emission.
                    if (recycler.adapter == null) {
                        recycler.adapter = epoxyController.adapter

                        recycler.attachLoadMoreListener(3) {
                            presenter.loadMoreVertically()
                        }

                        // report shown items to analytics
                        recycler.attachViewShownListener(
                            models = epoxyObservable.map { it.second },
                            lifecycleOwner = this
                        ) { data ->
                            analytics.onShown(data)
                        }

                        recycler.scrollToTopOnNewItemsIfNotScrolled()
                    }

                    // compute error msv state empty states
                    val response = output.topLevelResponses.firstOrNull()
                    val data = response?.data
                    val emptyContent = data?.data?.content
                    // Counts as not yet fetched when nothing has been requested or the response
                    // has no id; null content counts as empty.
                    val isPreFetch = state is MyTicketsBuzzfeedState.None || data?.id.isNullOrEmpty()
                    val isEmptyContent = emptyContent.isNullOrEmpty()
                    val isError = state is MyTicketsBuzzfeedState.Error
                    // True only for an Error state whose throwable is judged an unauthorized API
                    // error; every other state gives false.
                    val unauthorized = (state as? MyTicketsBuzzfeedState.Error)?.throwable?.let {
                        GalroTroGsonUtils.isUnauthorized(it, ApiErrorsResponseApiError::class.java)
                    } == true

                    // render msv state and error
                    when {
                        unauthorized && authUser != null -> {
                            authLoginController.logOut(explicit = false)
                            requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).transitionTo(msvNotLoggedInId)
                        }

                        authUser == AuthUser.LOGGED_OUT -> requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).transitionTo(msvNotLoggedInId)

                        isPreFetch -> when {
                            isError -> requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).transitionTo(R.layout.sg_msv_error_network)
                            isEmptyContent -> requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).transitionTo(R.layout.msv2_state_loading)
                            else -> requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).resetToContent()
                        }

                        isEmptyContent -> when {
                            isError -> requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).transitionTo(R.layout.sg_msv_error_network)
                            else -> requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).transitionTo(msvNoTicketsId)
                        }

                        else -> {
                            requireView().findViewById<MultiStateViewV2>(R.id.multiStateView).resetToContent()
                            if (isError) {
                                showError(R.string.sg_error_network_issue)
                            }
                        }
                    }
                },
                crashReporter::failsafe
            )
    }

    /**
     * No initial state is supplied to the base fragment.
     */
    override fun createInitialState(): Parcelable? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
