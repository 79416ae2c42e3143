/*
 * Shows a vertical list of Epoxy models under an optional banner header. In `init`, the list
 * adapter is bound once to `epoxyController`. After that, callers set `models`, `viewTheme` and
 * `banner`, then call `onChanged`. `onChanged` hands the models to the controller and shows or
 * fills the header views from `banner`. Nothing is rendered from these properties until
 * `onChanged` runs.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.ViewTheme
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.epoxy.NoDuplicateSimpleEpoxyController
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.java.util.toColorIntOrNull

internal class EventTicketsCollapsedTicketGroupPassesContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * This is initialized before the `init` block below runs because it is declared above it.
     * `init` reads `.adapter` from it, so moving this declaration under `init` would make that
     * read hit a null controller.
     */
    private val epoxyController: SimpleEpoxyController = NoDuplicateSimpleEpoxyController()

    init {
        initializeCustomView(
            layoutId = R.layout.sge_tickets_event_tickets_collapsed_ticket_group_passes_container_view
        ).apply {
            setTransitionGroupCompat(true)

            findViewById<RecyclerView>(R.id.recyclerView).apply {
                // Stops the RecyclerView from taking part in nested scrolling, so scroll gestures
                // on the list are not shared with an enclosing scrolling parent.
                ViewCompat.setNestedScrollingEnabled(this, false)

                layoutManager = LinearLayoutManager(
                    /* context = */ context,
                    /* orientation = */ RecyclerView.VERTICAL,
                    /* reverseLayout = */ false
                )

                adapter = epoxyController.adapter
            }
        }
    }

    /**
     * Must be assigned before `onChanged`; reading it earlier throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var models: List<EpoxyModel<*>>

    lateinit var viewTheme: ViewTheme

    var banner: EventTicketGroup.Banner? = null

    fun onChanged() {
        epoxyController.setModels(models)

        // When `banner` is null, the header group is hidden but its text, image and background
        // keep whatever the last non-null banner set.
        findViewById<Group>(R.id.groupHeader).isVisible = banner != null
        if (banner != null) {
            // `banner` is a mutable property, so Kotlin cannot smart-cast it. Copying it into a
            // local makes the rest of the block use one value.
            val safeBanner = banner!!

            findViewById<GalroTroTextView>(R.id.textHeader).setTextOrGoneIfEmpty(safeBanner.text)
            // Both the mapped drawable and the NONE check are passed, so an icon type of NONE
            // counts as a clear condition. A background colour string that `toColorIntOrNull`
            // cannot parse falls back to transparent.
            findViewById<ImageView>(R.id.imageHeader).setImageResourceOrClear(
                drawable = safeBanner.icon.toResource(),
                secondaryClearCondition = safeBanner.icon == EventTicketGroup.Banner.IconType.NONE
            )

            // Background
            findViewById<View>(R.id.viewHeaderBackground).setBackgroundColor(
                safeBanner.backgroundColor.toColorIntOrNull() ?: Color.TRANSPARENT
            )
        }
    }
}
