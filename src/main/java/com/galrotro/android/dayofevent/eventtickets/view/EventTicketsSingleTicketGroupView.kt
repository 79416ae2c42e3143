/*
 * Shows one ticket group as a horizontally paged, snapping list of ticket models, with a headline,
 * a banner, a page indicator, an optional info button and divider, and a sell/send bar. Callers
 * set every lateinit property and then call onChanged, which loads the models into the Epoxy
 * controller, binds each subview, attaches the scroll listener and reports the first ticket. After
 * that, the scroll listener uses snapHelper and lastSnapPosition to report each newly snapped
 * ticket through onTicketShown. onDetachedFromWindow and onRecycled both remove that listener.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.core.Colors
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroups
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.InfoButtonView
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView
import com.galrotro.android.dayofevent.ui.view.shared.TicketsSellSendBarView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.utilities.isNotNullOrEmpty
import com.galrotro.java.util.toColorIntOrNull

internal class EventTicketsSingleTicketGroupView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Makes the list settle on one ticket per page, and also tells the scroll listener which child
     * is currently snapped.
     */
    private val snapHelper = PagerSnapHelper()
    private val epoxyController: SimpleEpoxyController
    /**
     * Holds the position last passed to onTicketShown, or NO_POSITION until onChanged first sets
     * it.
     */
    private var lastSnapPosition = RecyclerView.NO_POSITION
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager
            // With no snap view (no children laid out yet, or an empty list) this falls back to
            // position 0, the first ticket.
            val snapPosition = snapHelper.findSnapView(layoutManager)?.let { layoutManager?.getPosition(it) } ?: 0
            // onTicketShown fires only when the snapped page changes. onChanged sets
            // lastSnapPosition to 0 after reporting the first ticket, so it is not reported again.
            if (snapPosition != lastSnapPosition) {
                // The snap position indexes ticketGroup.tickets, not the tickets models, so
                // getOrNull skips a page with no matching ticket; for example, position 3 in a
                // group of three tickets reports nothing.
                ticketGroup.tickets.getOrNull(snapPosition)?.let {
                    onTicketShown(ticketGroup, it)
                }
            }
            // Stored even when no ticket matched, so the same page is not looked up again until
            // the snap changes.
            lastSnapPosition = snapPosition
        }
    }

    /**
     * Every lateinit property must be set before onChanged runs, and ticketGroup and onTicketShown
     * also before any scroll; reading an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var tickets: List<EpoxyModel<*>>
    lateinit var colors: Colors
    lateinit var ticketGroups: EventTicketGroups
    lateinit var ticketGroup: EventTicketGroup
    lateinit var viewTheme: ViewTheme
    lateinit var onTicketShown: (EventTicketGroup, EventTicket) -> Unit
    lateinit var onClickInfo: () -> Unit
    lateinit var onClickSell: () -> Unit
    lateinit var onClickSend: () -> Unit

    init {
        // The layout is inflated first because every findViewById below depends on it.
        initializeCustomView(R.layout.sge_tickets_event_tickets_ticket_group_view)
        setTransitionGroupCompat(true)
        epoxyController = NoDuplicateSimpleEpoxyController()
        val ticketsRecycler = findViewById<RecyclerView>(R.id.ticketsRecycler).also {
            ViewCompat.setNestedScrollingEnabled(it, false)
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = epoxyController.adapter
            snapHelper.attachToRecyclerView(it)
            // The indicator is looked up as nullable, so a layout without it skips the page update
            // instead of failing.
            it.onNextPage { page -> findViewById<PageIndicatorView?>(R.id.pageIndicator)?.setCurrentPage(page) }
            it.addItemDecoration(HorizontalScrollingEventTicketsItemDecoration())
        }
    }

    fun onChanged() {
        // Each call replaces the whole model list shown by the recycler.
        epoxyController.setModels(tickets)

        findViewById<TextView>(R.id.headlineText).also {
            it.text = ticketGroups.header
            it.setTextColor(viewTheme.toDefaultTextColors(it.context))
        }

        findViewById<BannerView>(R.id.bannerView).also {
            it.setData(ticketGroup)
        }

        findViewById<PageIndicatorView>(R.id.pageIndicator).also {
            // The page count comes from the tickets models, which can differ in size from
            // ticketGroup.tickets.
            it.setTotalPages(tickets.size)
            it.setTheme(viewTheme, true)
        }

        findViewById<InfoButtonView>(R.id.infoButton).also {
            // Null or empty notes hide the button and make it not clickable; the click listener is
            // only attached when notes exist.
            val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
            it.isGone = !hasAdditionalNotes
            it.isClickable = hasAdditionalNotes
            if (hasAdditionalNotes) {
                it.setOnClickListener { onClickInfo() }
            }
            it.setTheme(viewTheme)
        }

        findViewById<View>(R.id.sortDivider).also {
            // The divider follows the same notes rule as the info button, so both appear together.
            val hasAdditionalNotes = ticketGroup.additionalNotes.isNotNullOrEmpty()
            it.isGone = !hasAdditionalNotes
            // The when covers LIGHT and DARK, giving DARK the faded keyline colour.
            val color = when (viewTheme) {
                ViewTheme.LIGHT -> it.context.getColorCompat(R.color.sg_brand_keyline)
                ViewTheme.DARK -> it.context.getColorCompat(R.color.sg_brand_keyline_faded)
            }
            it.background = ColorDrawable(color)
        }

        // The listener is added on each onChanged call and removed again in onDetachedFromWindow
        // and onRecycled.
        findViewById<RecyclerView>(R.id.ticketsRecycler).addOnScrollListener(onScrollListener)
        // The first ticket is reported directly here, because onScrolled does not run until the
        // list scrolls or lays out.
        ticketGroup.tickets.getOrNull(0)?.let {
            onTicketShown(ticketGroup, it)
        }
        lastSnapPosition = 0

        // Uses the group's icon colour when it parses, and otherwise falls back to the brand
        // primary colour.
        val actionIconColor: Int = colors.iconForeground.toColorIntOrNull() ?: ContextCompat.getColor(context, R.color.sg_brand_main_primary)

        // The same text colour is used for both the sell and send labels.
        val sellerJoinedToday = ContextCompat.getColor(context, R.color.sg_brand_text_primary)

        // A null action list counts as having neither sell nor send.
        val hasSell = ticketGroup.actions?.any { action ->
            action.type == EventTicketGroup.Action.Type.SELL
        } ?: false

        val hasSend = ticketGroup.actions?.any { action ->
            action.type == EventTicketGroup.Action.Type.SEND
        } ?: false

        findViewById<TicketsSellSendBarView>(R.id.viewSellSendBar).also {
            it.setData(
                showSell = hasSell,
                showSend = hasSend,
                textColorSell = sellerJoinedToday,
                textColorSend = sellerJoinedToday,
                imageTintSell = actionIconColor,
                imageTintSend = actionIconColor,
                onClickSell = onClickSell,
                onClickSend = onClickSend
            )
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        findViewById<RecyclerView>(R.id.ticketsRecycler).removeOnScrollListener(onScrollListener)
    }

    /**
     * Removes the same listener as onDetachedFromWindow, for callers that reuse this view.
     */
    fun onRecycled() {
        findViewById<RecyclerView>(R.id.ticketsRecycler).removeOnScrollListener(onScrollListener)
    }
}
