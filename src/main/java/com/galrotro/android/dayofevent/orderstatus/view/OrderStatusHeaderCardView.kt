/*
 * Wraps an OrderStatusHeaderView in a rounded card and passes its configuration through to it.
 * Callers set the public properties, then call onChanged, which copies each one onto the inner
 * view and asks it to redraw, so setting a property alone changes nothing on screen. The values
 * are copied rather than bound, so any later change needs another onChanged call. Because data,
 * itemsListener and itemsToShow are lateinit, onChanged throws if any of them is unset.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.orderstatus.OrderStatus
import com.galrotro.android.dayofevent.generic.content.GenericContentEpoxyTransformer
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

class OrderStatusHeaderCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Created once and added in init; every onChanged call updates this same instance instead of
     * building a new one.
     */
    private val headerView = OrderStatusHeaderView(context)

    init {
        // Sets an 8 dp corner radius, converted to pixels for the display density.
        radius = 8F.dpToPx(context)

        setTransitionGroupCompat(true)
        setPreventCornerOverlap(false)
        // Compat padding adds inset inside the card so that its shadow fits within the card
        // bounds.
        setUseCompatPadding(true)

        // Full width and content height, so the card's height follows the header's content.
        addView(headerView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    // region public properties

    // Main data
    lateinit var data: OrderStatus

    // Header View Configuration
    var showTitleAsMessage: Boolean = false
    var showDetails: Boolean = true

    // Listeners
    var headerListener: OrderStatusHeaderView.HeaderListener? = null
    var detailsListener: OrderStatusHeaderView.DetailsListener? = null
    lateinit var itemsListener: GenericContentEpoxyTransformer.Listener

    lateinit var itemsToShow: List<GenericContent.Item>

    // endregion

    fun onChanged() {
        headerView.data = data
        headerView.itemsToShow = itemsToShow
        headerView.showDetails = showDetails
        headerView.showTitleAsMessage = showTitleAsMessage
        headerView.headerListener = headerListener
        headerView.detailsListener = detailsListener
        headerView.itemsListener = itemsListener

        headerView.onChanged()
    }
}
