/*
 * Shows an order's status header: a tinted status icon and text, message and title lines, a
 * details image, a bottom divider, and a list of important items drawn through an Epoxy
 * controller. The layout is inflated once in init, where the click handlers and the RecyclerView
 * are also set up. Later, onChanged reads the public properties and updates every child view, so
 * all lateinit properties must be set before it runs. The click handlers read data at tap time, so
 * a tap that comes before data is set throws.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentContext
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.dayofevent.orderstatus.initializeCustomView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView

class OrderStatusHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lives as long as the view: its adapter is attached in init and each onChanged that has items
     * replaces its models.
     */
    private val epoxyController = NoDuplicateSimpleEpoxyController()

    init {
        // Must run first, because the findViewById calls below look up children that this
        // inflation adds.
        initializeCustomView(R.layout.sg_order_status_header)

        setTransitionGroupCompat(true)

        // Setup clicks
        findViewById<View>(R.id.viewClickTarget).setOnClickListener {
            // This target handles its own taps, so a tap here fires only the details listener and
            // not the header listener.
            detailsListener?.onClickDetails(data)
        }

        // Setup items
        findViewById<RecyclerView>(R.id.recyclerImportantItems).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = epoxyController.adapter
            // Nested scrolling is turned off so that the list does not take scroll gestures from
            // an outer scrolling parent.
            isNestedScrollingEnabled = false
        }

        setOnClickListener {
            headerListener?.onClickHeader(data)
        }
    }

    // region public properties

    // Main data
    lateinit var data: OrderStatus

    // Header View Configuration
    var showDetails: Boolean = true
    var showTitleAsMessage: Boolean = false
    /**
     * OrderStatusHeaderCardView never sets this property, so inside that card it stays false.
     */
    var hideBottomKeyline: Boolean = false

    // Listeners
    var headerListener: HeaderListener? = null
    var detailsListener: DetailsListener? = null
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    lateinit var itemsToShow: List<GenericContent.Item>

    // endregion

    fun onChanged() {
        // Falls back to the brand primary color when either the status or its color is null; the
        // color resource id is resolved to a color int here.
        val statusColor = context.getColorCompat(data.status?.color ?: R.color.sg_brand_main_primary)

        // SRC_IN paints the status color only over the icon's opaque pixels, keeping its shape.
        findViewById<ImageView>(R.id.imageStatus).setColorFilter(statusColor, PorterDuff.Mode.SRC_IN)
        findViewById<GalroTroTextView>(R.id.textStatus).setTextColor(statusColor)

        with(findViewById<GalroTroTextView>(R.id.textStatus)) {
            setTextOrGoneIfEmpty(data.status?.text)
        }

        // In title-as-message mode the title fills the message lines, and the title rows and the
        // details image are hidden whatever showDetails says.
        if (showTitleAsMessage) {
            findViewById<GalroTroTextView>(R.id.textMessagePrimary).apply {
                setTextOrGoneIfEmpty(data.title?.primary)
            }

            findViewById<GalroTroTextView>(R.id.textMessageSecondary).apply {
                setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)
            }

            findViewById<GalroTroTextView>(R.id.textTitlePrimary).visibility = GONE
            findViewById<GalroTroTextView>(R.id.textTitleSecondary).visibility = GONE
            findViewById<ImageView>(R.id.imageDetails).visibility = GONE
        } else {
            // In normal mode the message lines show the message and the title rows show the title.
            findViewById<GalroTroTextView>(R.id.textMessagePrimary).apply {
                setTextOrGoneIfEmpty(data.message?.primary)
            }

            findViewById<GalroTroTextView>(R.id.textMessageSecondary).apply {
                setTextOrGoneIfEmpty(data.message?.secondaryWithPrefix)
            }

            findViewById<GalroTroTextView>(R.id.textTitlePrimary).apply {
                setTextOrGoneIfEmpty(data.title?.primary)
            }

            findViewById<GalroTroTextView>(R.id.textTitleSecondary).apply {
                setTextOrGoneIfEmpty(data.title?.secondaryWithPrefix)
            }

            // Because this runs after the text setters, showDetails = false hides the title rows
            // even when they have text.
            if (!showDetails) findViewById<GalroTroTextView>(R.id.textTitlePrimary).visibility = GONE
            if (!showDetails) findViewById<GalroTroTextView>(R.id.textTitleSecondary).visibility = GONE
            findViewById<ImageView>(R.id.imageDetails).visibility = if (showDetails) VISIBLE else GONE
        }

        // INVISIBLE keeps the divider's space, so hiding it does not change the header's height.
        findViewById<View>(R.id.viewDividerOpen).visibility = if (hideBottomKeyline) INVISIBLE else VISIBLE

        // For an empty list only the recycler is hidden; the controller keeps the last models it
        // received.
        if (itemsToShow.isEmpty()) {
            findViewById<RecyclerView>(R.id.recyclerImportantItems).visibility = GONE
        } else {
            findViewById<RecyclerView>(R.id.recyclerImportantItems).visibility = VISIBLE

            val header = GenericContentContext.OrderStatusHeader()
            val items = itemsToShow
            val listener = itemsListener

            // The transformer turns the header context, the items and the listener into Epoxy
            // models, and setModels replaces what the list shows.
            epoxyController.setModels(GenericContentEpoxyTransformer.convert(header, items, listener))
        }
    }

    /**
     * Called with the current data when viewClickTarget is tapped.
     */
    interface DetailsListener {
        fun onClickDetails(data: OrderStatus)
    }

    /**
     * Called with the current data when the header is tapped anywhere outside viewClickTarget.
     */
    interface HeaderListener {
        fun onClickHeader(data: OrderStatus)
    }
}
