/*
 * Shows a featured event-tickets pointer card that is only meant for custom tickets, built on
 * MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView. The constructor inflates a dedicated
 * layout and prepares the background container before calling initPriv. Each change of data goes
 * through onChangedInternal, which binds the custom-tickets image view and the large card text
 * view to the same data.data. This happens only when the display layout is LAYERED_IMAGE. Any
 * other layout is passed to crashReporter.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView
import com.galrotro.android.ui.utilities.setTransitionGroupCompat

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {
    init {
        // Inflation and injection come first, because the findViewById calls below and initPriv
        // rely on views from this layout.
        initializeCustomView(R.layout.sge_tickets_event_tickets_pointer_featured_custom_tickets_view)?.inject(this)
        // Makes the background container stop acting as a single transition group, so its children
        // can take part in transitions on their own.
        findViewById<ConstraintLayout>(R.id.backgroundContainer).setTransitionGroupCompat(false)
        // Lets children of the background container draw past its bounds instead of being cut off
        // at its edges.
        findViewById<ConstraintLayout>(R.id.backgroundContainer).clipChildren = false
        initPriv()
    }

    override fun onChangedInternal() {
        // A missing displayInfo or layout ends the update without touching any child view.
        val layout = data.data.displayInfo?.layout ?: return

        when (layout) {
            EventTicketDisplayInfoLayout.LAYERED_IMAGE -> {
                findViewById<EventTicketsImageBackgroundCustomTicketsNoParallaxView>(R.id.customTicketsImageView)
                    .setData(data.data)

                findViewById<EventTicketsLargeCardTextView>(R.id.largeCardTextView)
                    .setData(data.data)
            }

            else -> {
                // Reports a layout other than LAYERED_IMAGE through crashReporter.failsafe and
                // leaves both child views unbound.
                crashReporter.failsafe(IllegalStateException("this view must only be used for custom tickets"))
            }
        }
    }
}
