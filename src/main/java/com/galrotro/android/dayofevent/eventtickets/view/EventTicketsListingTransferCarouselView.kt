/*
 * Shows transfer listings as a horizontal carousel that snaps one item at a time, with an optional
 * header and page indicator. Set data and viewTheme, and optionally header, then call onChanged.
 * For a single item it hides the top group and raises the list. Otherwise it fills the header and
 * indicator. Either way it then hands the models to the Epoxy controller. Each page change
 * reported by onNextPage moves the indicator's current page.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.PageIndicatorView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.shared.toDefaultTextColors
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

internal class EventTicketsListingTransferCarouselView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Its adapter is attached in init, and setModels at the end of onChanged replaces its models.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    var header: String? = null
    lateinit var data: List<EpoxyModel<*>>
    lateinit var viewTheme: ViewTheme

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_listing_transfer_carousel_view)
        setTransitionGroupCompat(true)

        findViewById<RecyclerView>(R.id.transferRecycler).apply {
            ViewCompat.setNestedScrollingEnabled(this, false)
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = epoxyController.adapter

            // Snaps each fling to a single item, so every item counts as one indicator page.
            PagerSnapHelper().attachToRecyclerView(this)
            // The indicator is looked up on every callback with a safe call, so a missing view
            // skips the update instead of crashing.
            onNextPage {
                this@EventTicketsListingTransferCarouselView
                    .findViewById<PageIndicatorView>(R.id.pageIndicator)?.setCurrentPage(it)
            }

            addItemDecoration(HorizontalScrollingEventTicketsItemDecoration())
        }
    }

    fun onChanged() {
        // Only exactly one item collapses the top content. An empty list takes the else branch and
        // sets the indicator to zero pages.
        if (data.size == 1) {
            // A single item needs no header or page indicator; pull the list up instead
            findViewById<Group>(R.id.topContent).isVisible = false
            // Cloning the current constraints first keeps every other constraint unchanged when
            // the set is applied.
            val applyConstraintSet = ConstraintSet().apply {
                clone(this@EventTicketsListingTransferCarouselView)
                // This gives the recycler a 20dp top margin once the header group is gone.
                setMargin(findViewById<RecyclerView>(R.id.transferRecycler).id, ConstraintSet.TOP, 20.dpToPx(context))
            }
            applyConstraintSet.applyTo(this)
        } else {
            // A view reused from a single item shows its header and page indicator again.
            findViewById<Group>(R.id.topContent).isVisible = true
            // A null header leaves the previous headline text and color in place.
            header?.let { setHeader ->
                findViewById<TextView>(R.id.headlineText).apply {
                    text = setHeader
                    setTextColor(viewTheme.toDefaultTextColors(context))
                }
            }

            findViewById<PageIndicatorView>(R.id.pageIndicator).apply {
                // For example, three models give three pages. This runs before setModels, so the
                // indicator is sized before the items appear.
                setTotalPages(data.size)
                setTheme(viewTheme)
            }
        }
        // Runs in both branches, after the surrounding views are adjusted.
        epoxyController.setModels(data)
    }
}
