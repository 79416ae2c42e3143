/*
 * Shows a ticket group's screenshots as swipeable pages, driven by a presenter. onCreate hands the
 * start index and ticket group from the arguments to the presenter. The presenter is bound only
 * between onStart and onStop and calls back into this fragment for the loading, error and content
 * states. Content pushes screenshot URIs into a private pager adapter, which recycles page views
 * and loads each image with Picasso. Any failed image load switches the whole screen to the error
 * state. Taps and vertical flings on the pager are forwarded to the presenter.
 */
package com.galrotro.android.dayofevent.ticketscreenshot

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GestureDetectorCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotView
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotViewModel
import com.galrotro.android.ui.BaseGalroTroFragment
import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat

import java.util.Stack
import javax.inject.Inject

/**
 * Displays the screenshots of an event ticket group in a view pager
 * so that users can swipe through each screenshot.
 */

class TicketScreenshotFragment : BaseGalroTroFragment<Parcelable, TicketScreenshotFragmentComponent>(), TicketScreenshotView {
    @Inject
    internal lateinit var resourcesHelper: ResourcesHelper

    @Inject
    lateinit var picasso: PicassoCompat

    @Inject
    lateinit var presenter: TicketScreenshotPresenter

    /**
     * Set once the view exists; the pager's touch listener captures the local detector rather than
     * reading this field.
     */
    private var gestureDetectorCompat: GestureDetectorCompat? = null

    private lateinit var ticketScreenshotAdapter: TicketScreenshotAdapter

    /**
     * Runs before onStart binds the presenter, so the presenter has its data before it first
     * drives the view. When arguments exist, the ticket group must be among them or the non-null
     * assertion throws; the start index defaults to 0.
     */
    override fun onCreate() {
        super.onCreate()

        arguments?.let {
            val ticketIndex = it.getInt(EXTRA_START_INDEX, 0)
            val ticketGroup = it.getParcelable<EventTicketGroup>(EXTRA_TICKET_GROUP)

            presenter.setData(ticketIndex, ticketGroup!!)
        }
    }

    /**
     * The host's activity component must implement TicketScreenshotFragmentComponentProvider, or
     * this cast throws.
     */
    override fun generateFragmentComponent(activityComponent: Any?): TicketScreenshotFragmentComponent {
        return (activityComponent as TicketScreenshotFragmentComponentProvider).ticketScreenShotFragmentComponentBuilder()
            .build()
    }

    override fun injectSelf(ticketScreenshotFragmentComponent: TicketScreenshotFragmentComponent) {
        ticketScreenshotFragmentComponent.inject(this)
    }

    override fun onStart() {
        super.onStart()

        presenter.bind(this)
    }

    /**
     * Unbinding before super.onStop keeps the presenter from calling into a stopped fragment.
     */
    override fun onStop() {
        presenter.unbind()

        super.onStop()
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.sg_event_tickets_screenshot_fragment, container, false)
    }

    override fun onAfterCreateView(fragmentCreationState: FragmentCreationState, savedInstanceState: Bundle?) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // The title and navigation icon are cleared because going back is handled by the separate
        // backButton.
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        toolbar.navigationIcon = null
        toolbar.title = ""

        requireView().findViewById<View>(R.id.backButton).setOnClickListener {
            presenter.navigateBack()
        }

        val gestureDetectorCompat = GestureDetectorCompat(
            context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    presenter.onScreenTouched()

                    // The base class returns false, so the pager's touch listener does not consume
                    // the event and the pager still handles swipes.
                    return super.onSingleTapUp(e)
                }

                // Only mostly vertical flings count: velocityX 200 with velocityY -900 triggers,
                // while a horizontal page swipe does not.
                override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    // Velocity magnitudes are compared, not their signed values.
                    if (Math.abs(velocityY) > Math.abs(velocityX)) {
                        presenter.onFling()
                    }

                    return super.onFling(e1, e2, velocityX, velocityY)
                }
            }
        )

        // Forwards pager touches to the gesture detector for taps and flings
        val pagerTouchListener = View.OnTouchListener { _, event -> gestureDetectorCompat.onTouchEvent(event) }

        val pager = requireView().findViewById<ViewPager>(R.id.pager)
        pager.setOnTouchListener(pagerTouchListener)
        this.gestureDetectorCompat = gestureDetectorCompat

        // Passing showErrorState means a failed load on any single page puts the whole screen into
        // the error state.
        ticketScreenshotAdapter = TicketScreenshotAdapter(picasso, requireContext(), this::showErrorState)

        requireView().findViewById<ViewPager>(R.id.pager).adapter = ticketScreenshotAdapter

        // The indicator follows the pager, and the listener below moves the pager when an
        // indicator page is selected.
        requireView().findViewById<com.galrotro.android.ui.view.PagerIndicator>(R.id.pagerIndicator)
            .attachToViewPager(requireView().findViewById(R.id.pager), ticketScreenshotAdapter)

        requireView().findViewById<com.galrotro.android.ui.view.PagerIndicator>(R.id.pagerIndicator)
            .setOnPageSelectedListener(object : com.galrotro.android.ui.view.PagerIndicator.OnPageSelectedListener {
                override fun onPageSelected(position: Int) {
                    requireView().findViewById<ViewPager>(R.id.pager).currentItem = position
                }
            })

        requireView().findViewById<com.galrotro.android.ui.view.PagerIndicator>(R.id.pagerIndicator)
            .setColors(
                ContextCompat.getColor(requireContext(), R.color.sg_white_light_translucent),
                ContextCompat.getColor(requireContext(), R.color.sg_white)
            )
    }

    /**
     * The content state is shown and the data is set before the page is chosen, so the pager
     * already knows the new page count. A start index past the end falls back to 0: startIndex 3
     * with two URLs selects page 0.
     */
    override fun showScreenshots(viewModel: TicketScreenshotViewModel.Content) {
        showContentState()

        ticketScreenshotAdapter.updateData(viewModel.urls)

        val startIndex = if (viewModel.startIndex < viewModel.urls.size) {
            viewModel.startIndex
        } else {
            0
        }

        requireView().findViewById<ViewPager>(R.id.pager).currentItem = startIndex
    }

    /**
     * The retry listener becomes a no-op, so tapping does nothing outside the error state.
     */
    private fun showContentState() {
        requireView().findViewById<MultiStateView>(R.id.multiStateView).contentState = 0
        requireView().findViewById<MultiStateView>(R.id.multiStateView).setOnTapToRetryClickListener { }
    }

    /**
     * Only in the error state does tap-to-retry ask the presenter to reload.
     */
    override fun showErrorState() {
        requireView().findViewById<MultiStateView>(R.id.multiStateView).contentState = 3
        requireView().findViewById<MultiStateView>(R.id.multiStateView).setOnTapToRetryClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                presenter.reload()
            }
        })
    }

    override fun showLoadingState() {
        requireView().findViewById<MultiStateView>(R.id.multiStateView).contentState = 1
        requireView().findViewById<MultiStateView>(R.id.multiStateView).setOnTapToRetryClickListener { }
    }

    /**
     * Visibility is set in the start action so that a hidden toolbar reappears just as its slide
     * back to translation 0 begins.
     */
    override fun showNavigationViews() {
        requireView().findViewById<View>(R.id.toolbar).animate()
            .withStartAction { requireView().findViewById<View>(R.id.toolbar).visibility = View.VISIBLE }
            .translationY(0f)
            .setInterpolator(DecelerateInterpolator())
            .start()

        // Alpha is reset to 0 before the fade reads its start value, so the indicator fades in
        // from transparent.
        requireView().findViewById<View>(R.id.pagerIndicator).alpha = 0f
        requireView().findViewById<View>(R.id.pagerIndicator).animate()
            .withStartAction { requireView().findViewById<View>(R.id.pagerIndicator).visibility = View.VISIBLE }
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()
    }

    /**
     * The toolbar is moved up by its bottom edge, so a bottom of 168 gives translationY -168,
     * fully above the top. Visibility is left unchanged, so both views stay VISIBLE while they are
     * off-screen or transparent.
     */
    override fun hideNavigationViews() {
        requireView().findViewById<View>(R.id.toolbar).animate()
            .translationY(requireView().findViewById<View>(R.id.toolbar).bottom.toFloat() * -1f)
            .setInterpolator(AccelerateInterpolator())
            .start()

        requireView().findViewById<View>(R.id.pagerIndicator)
            .animate()
            .alpha(0f)
            .setInterpolator(AccelerateInterpolator())
            .start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createInitialState(): Parcelable? = null
    override fun trackScreenView() = Unit

    /**
     * Page views are recycled: destroyItem pushes them onto a stack, and instantiateItem pops from
     * it before inflating a new one.
     */
    private class TicketScreenshotAdapter(
        private val picasso: PicassoCompat,
        private val context: Context,
        private val errorCallback: () -> Unit
    ) : PagerAdapter() {
        /**
         * Null until the first updateData, which gives a count of 0.
         */
        private var urls: List<Uri>? = null

        private val views = Stack<View>()
        /**
         * Maps pager position to its attached view, so updateData can reload images in the pages
         * now shown.
         */
        private val viewsActive = SparseArray<View>()

        /**
         * Loads the image before attaching the view and records it under its position for later
         * reloads.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val uri = urls?.get(position)

            val view = if (views.isEmpty()) {
                LayoutInflater
                    .from(context)
                    .inflate(R.layout.sg_event_tickets_ticket_screenshot_view, container, false)
            } else {
                views.pop()
            }

            updateView(view, uri)

            container.addView(view)
            viewsActive.put(position, view)
            return view
        }

        /**
         * Cancelling first keeps a request for the page a recycled view showed earlier from
         * filling it after the new one. fit() scales the image to the view's measured size.
         */
        private fun updateView(view: View, url: Uri?) {
            view.findViewById<ImageView>(R.id.screenshot).also {
                picasso.cancelRequest(it)
                picasso
                    .load(url)
                    .fit()
                    .centerInside()
                    .into(it, object : CallbackCompat {
                        override fun onSuccess() = Unit
                        override fun onError() {
                            errorCallback.invoke()
                        }
                    })
            }
        }

        /**
         * Removes the page from the active map and keeps it for reuse instead of dropping it.
         */
        override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
            val itemView = view as View
            container.removeView(itemView)
            viewsActive.remove(position)
            views.push(itemView)
        }

        /**
         * Each page object is its own view, so identity comparison is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun getCount() = urls?.size ?: 0

        /**
         * An equal list, as on a reload, only reissues the image loads for the active pages. A
         * different list replaces the data and notifies the pager.
         */
        internal fun updateData(urls: List<Uri>) {
            if (this.urls != null && this.urls == urls) {
                (0 until viewsActive.size()).forEach { index ->

                    val viewIndex = viewsActive.keyAt(index)
                    val view = viewsActive.valueAt(index)
                    // keyAt gives the pager position, which indexes into the URL list.
                    updateView(view, this.urls?.get(viewIndex))
                }

                return
            }

            this.urls = urls

            notifyDataSetChanged()
        }
    }

    companion object {

        private const val EXTRA_TICKET_GROUP = "arg_ticket_group"
        private const val EXTRA_TICKET = "arg_ticket"
        private const val EXTRA_START_INDEX = "start_index"

        fun newInstance(
            eventTicket: EventTicket,
            ticketGroup: EventTicketGroup
        ): TicketScreenshotFragment {

            // indexOfFirst returns -1 when the ticket is not in the group, and coerceAtLeast turns
            // that into page 0.
            val startIndex = ticketGroup.tickets.indexOfFirst { it.id == eventTicket.id }.coerceAtLeast(0)

            // Build the fragment through this method so that onCreate finds the ticket group it
            // requires.
            return TicketScreenshotFragment().apply {
                arguments = bundleOf(
                    EXTRA_START_INDEX to startIndex,
                    EXTRA_TICKET to eventTicket,
                    EXTRA_TICKET_GROUP to ticketGroup
                )
            }
        }
    }
}
