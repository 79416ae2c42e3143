/*
 * Hosts a vertical RecyclerView with nested scrolling turned off, backed by an Epoxy controller,
 * so the widget can show rows of mixed model types. Callers assign models and then call onChanged,
 * which hands the whole list to the controller to rebuild the rows.
 */
package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.util.AttributeSet

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView.Companion.WidgetData
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

/**
 * A view used to handle rendering of any (multi-type) row model
 */
class GenericWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {

    private val epoxyController: SimpleEpoxyController

    /**
     * Must be assigned before onChanged runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var models: List<EpoxyModel<*>>

    override lateinit var widgetData: WidgetData

    override var shouldSetBottomMargin = false

    init {
        inflate(context, R.layout.sge_widgets_generic_view, this)
        setTransitionGroupCompat(true)

        epoxyController = NoDuplicateSimpleEpoxyController()

        findViewById<RecyclerView>(R.id.recyclerView).apply {
            // Turning off nested scrolling keeps this list from scrolling on its own inside a
            // scrolling parent.
            ViewCompat.setNestedScrollingEnabled(this, false)

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = epoxyController.adapter
        }
    }

    fun onChanged() {
        epoxyController.setModels(models)
    }
}
