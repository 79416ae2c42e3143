/*
 * A rounded card that shows a vertical list of Epoxy models: a caller assigns data and then calls
 * onChanged, which passes the list to the controller whose adapter feeds the inner RecyclerView.
 */
package com.galrotro.android.dayofevent.orderstatus.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.galrotro.android.dayofevent.orderstatus.R
import com.galrotro.android.dayofevent.orderstatus.initializeCustomView
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import kotlinx.android.synthetic.main.sg_order_status_multiple_parent.view.recyclerOrderStatuses

class OrderStatusMultipleParentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val epoxyController = NoDuplicateSimpleEpoxyController()
    lateinit var data: List<EpoxyModel<*>>

    init {
        radius = 8f.dpToPx(context)
        // The layout is inflated here, before the synthetic recyclerOrderStatuses lookups below,
        // which search this view's children.
        initializeCustomView(
            layoutId = R.layout.sg_order_status_multiple_parent
        )

        setTransitionGroupCompat(true)

        recyclerOrderStatuses.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerOrderStatuses.adapter = epoxyController.adapter
        // With nested scrolling off, an enclosing scroll container scrolls the whole card rather
        // than the list scrolling on its own.
        recyclerOrderStatuses.isNestedScrollingEnabled = false
    }

    @Suppress("unused")
    fun onChanged() {
        // data must be assigned first, because reading an unset lateinit property throws.
        epoxyController.setModels(data)
    }
}
