/*
 * Builds UI display strings from event schedule and metadata models. The schedule extension picks
 * one of four localized date and time formats depending on which parts are undecided, and the list
 * extensions join label-value pairs with a padded dot separator.
 */
package com.galrotro.android.dayofevent.ui.view

import android.content.Context
import android.content.res.Resources
import com.galrotro.android.dayofevent.api.model.core.MetaItem
import com.galrotro.android.dayofevent.api.model.core.Schedule
import com.galrotro.android.dayofevent.api.model.core.TicketMeta
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.utilities.DateHelper

/**
 * Returns null when eventStartLocal is null.
 */
fun Schedule.getFormattedLocalDatetime(context: Context): String? {
    eventStartLocal?.let { localCalendar ->
        val instance = DateHelper.getCalendarInstance(localCalendar)
        return when {
            // Both flags are checked first, because either single-flag branch below would also
            // match this case.
            eventDateTbd && eventTimeTbd -> context.getString(R.string.sg_date_time_tbd)
            eventDateTbd -> context.getString(R.string.sg_date_tbd_time_set, DateHelper.getTime(context, instance.timeInMillis, true))
            eventTimeTbd -> context.getString(R.string.sg_date_set_time_tbd, DateHelper.getDayDate(context, instance.timeInMillis, true))
            else -> DateHelper.getDayDateTime(context, instance.timeInMillis, true)
        }
    }

    return null
}

fun List<MetaItem>.toDisplayText(resources: Resources): String {
    // An empty list gives an empty string.
    return joinToString(resources.getString(R.string.sge_dot_separator_space_padded)) {
        DayOfEventUiUtils.formatLabelValue(it.label, it.value).toString()
    }
}

/**
 * Joins TicketMeta items the same way toDisplayText joins MetaItem items.
 */
fun List<TicketMeta>.toTicketMetaDisplayText(resources: Resources): String {
    return joinToString(resources.getString(R.string.sge_dot_separator_space_padded)) {
        DayOfEventUiUtils.formatLabelValue(it.label, it.value).toString()
    }
}
