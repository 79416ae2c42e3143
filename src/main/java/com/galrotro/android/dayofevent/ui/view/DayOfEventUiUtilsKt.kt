/*
 * Provides extension helpers that render ticket metadata as text through
 * DayOfEventUiUtils.formatLabelValue, map banner icon types to drawables, and detect custom
 * tickets by a LAYERED_IMAGE layout.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.res.Resources
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoProvider
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketGroup
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.R

fun List<TicketMeta>.displayValue(type: TicketMeta.Type): String? {
    // Only the first entry of the given type is used; the result is null when none matches.
    return this.find { it.type == type }?.displayValue()
}

fun TicketMeta.displayValue(): String? {
    return DayOfEventUiUtils.formatLabelValue(label, value)
}

fun List<TicketMeta>.toDisplayText(resources: Resources): String {
    // Entries are joined in list order with the padded dot separator string; an empty list yields
    // an empty string.
    return this.joinToString(resources.getString(R.string.sge_dot_separator_space_padded)) { DayOfEventUiUtils.formatLabelValue(it.label, it.value).toString() }
}

fun EventTicketGroup.Banner.IconType.toResource(): Int? {
    return when (this) {
        // WARNING and INFO share the info outline icon; every other type gets no icon.
        EventTicketGroup.Banner.IconType.WARNING,
        EventTicketGroup.Banner.IconType.INFO    -> R.drawable.sg_ic_info_outline_24dp
        else                                     -> null
    }
}

/**
 * A null receiver yields false, because the safe call compares null with the layout.
 */
fun EventTicketDisplayInfoProvider?.isCustomTicket() =
        this?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE

fun MyTicketsBuzzfeedContentEventTicketsPointer?.isCustomTicket() =
        this?.data?.displayInfo?.layout == EventTicketDisplayInfoLayout.LAYERED_IMAGE
