/*
 * Shows the standard featured event-tickets pointer card, built on
 * MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView. The constructor inflates its layout,
 * injects it and then calls initPriv. On each data change, onChangedInternal passes the same
 * data.data to a large card background view and a large card text view. Unlike the custom-tickets
 * variant, it binds both views no matter what the display layout is.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView

public class MyTicketsBuzzfeedEventTicketsPointerFeaturedView @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView(context, attrs, defStyleAttr),
    MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {
    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_pointer_featured_view)?.inject(this)
        initPriv()
    }

    override fun onChangedInternal() {
        data.data

        // Both child views get the same data.data object, so the background and the text always
        // show the same ticket pointer.
        findViewById<EventTicketsLargeCardBackgroundView>(R.id.largeCardBackgroundView)
            .setData(data.data)

        findViewById<EventTicketsLargeCardTextView>(R.id.largeCardTextView)
            .setData(data.data)
    }
}
