/*
 * Renders a list widget made of a banner on top, a vertical RecyclerView of Epoxy models and a
 * view-more button. Callers assign viewModel and bannerData, then call onChanged. onChanged pushes
 * the banner data into bannerView, hands the models to the Epoxy controller behind the list's
 * adapter, and shows or hides the button. These properties are lateinit, so reading one before it
 * is set throws UninitializedPropertyAccessException. The same holds for viewMoreListener when the
 * button is clicked.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Banner.BannerData
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse.Widget.GenericList.Item
import com.galrotro.android.dayofevent.widgets.genericlist.R
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.findViewLazy
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroButton

class GenericListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WidgetView(context, attrs, defStyle) {

    /**
     * Its adapter becomes the list's adapter in init, so calling setModels on it in onChanged is
     * what refreshes the rows.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    override lateinit var widgetData: WidgetData

    private val bannerView: GenericListBannerView by findViewLazy(R.id.bannerView)
    private val viewMore: GalroTroButton by findViewLazy(R.id.viewMore)
    private val events: RecyclerView by findViewLazy(R.id.events)

    lateinit var viewModel: GenericListViewModel

    lateinit var bannerData: BannerData

    lateinit var viewMoreListener: () -> Unit

    init {
        // Inflation has to run before viewMore and events are touched below, because those views
        // are looked up by id among this view's children.
        FrameLayout.inflate(context, R.layout.sg_generic_list_view, this)
        setTransitionGroupCompat(true)
        viewMore.setOnClickListener {
            viewMoreListener.invoke()
        }

        // With nested scrolling off, the list does not coordinate its scrolling with an enclosing
        // scrolling parent.
        ViewCompat.setNestedScrollingEnabled(events, false)
        events.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )
        events.adapter = epoxyController.adapter
    }

    override var shouldSetBottomMargin: Boolean = false

    /**
     * Requires viewModel and bannerData to be assigned, and must be called again after replacing
     * either of them to redraw.
     */
    fun onChanged() {
        bannerView.setData(bannerData)
        epoxyController.setModels(viewModel.models)
        viewMore.isVisible = viewModel.showViewMore
    }

    companion object {

        data class GenericListViewModel(
            val models: List<EpoxyModel<*>>,
            val showViewMore: Boolean
        )

        interface Listener {
            fun onGenericListViewMoreClick(bannerData: BannerData, items: List<Item>)
        }
    }
}
