/*
 * Shows a ticket group's banner as a background colour, an icon and a text, from a layout inflated
 * at construction. setData hides the whole view unless the banner has a colour, a text and an icon
 * other than NONE.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.eventtickets.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.toResource
import com.galrotro.android.ui.utilities.setImageResourceOrClear
import com.galrotro.android.ui.view.RoundedBackgroundFrameLayout
import com.galrotro.java.util.toColorIntOrNull

class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sge_tickets_event_tickets_ticket_group_banner_view)
    }

    /**
     * Visibility is set on every call, so a view hidden by an earlier call is shown again once
     * complete data arrives.
     */
    fun setData(eventTicketGroup: EventTicketGroup) {
        val banner = eventTicketGroup.banner
        if (banner?.backgroundColor == null || banner.icon === EventTicketGroup.Banner.IconType.NONE || banner.text == null) {
            // not enough banner data to show one
            visibility = GONE
            return
        }
        visibility = VISIBLE

        // banner background
        banner.backgroundColor.toColorIntOrNull()?.let {
            findViewById<RoundedBackgroundFrameLayout>(R.id.bannerBackground).setBackgroundColor(it)
        }

        // banner icon
        banner.icon.toResource()?.let {
            findViewById<ImageView>(R.id.bannerIcon)
                .setImageResourceOrClear(it)
        }

        // banner text
        banner.text?.let {
            findViewById<TextView>(R.id.bannerText).text = it
        }
    }
}
