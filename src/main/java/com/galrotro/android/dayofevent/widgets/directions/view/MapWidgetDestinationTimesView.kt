/*
 * Formats a count of seconds as a short label of days, hours and minutes, dropping smaller units
 * once the text so far reaches three characters, and returns null when nothing is left.
 */
package com.galrotro.android.dayofevent.widgets.directions.view

import java.util.concurrent.TimeUnit

internal fun Long.toReadableTime(): String? {
    val days = TimeUnit.SECONDS.toDays(this)
    val dayCarryOver = this - TimeUnit.DAYS.toSeconds(days)
    val hours = TimeUnit.SECONDS.toHours(dayCarryOver)
    val hourCarryOver = dayCarryOver - TimeUnit.HOURS.toSeconds(hours)
    val minutes = TimeUnit.SECONDS.toMinutes(hourCarryOver)

    // Tests text length, not time: "10d" or "10h" suppresses later units, while "5h" still allows
    // minutes, so 18000+1800 gives "5h 30m".
    fun isSubTimeGreaterThanOrEqualToOneHour(subTime: String) = subTime.length >= 3

    val daysText = when {
        days < 1 -> ""
        else -> "${days}d"
    }

    val hoursText = when {
        isSubTimeGreaterThanOrEqualToOneHour(daysText) -> ""
        hours < 1 -> ""
        else -> "${hours}h"
    }

    val minutesText = when {
        isSubTimeGreaterThanOrEqualToOneHour(daysText) ||
            isSubTimeGreaterThanOrEqualToOneHour(hoursText) ||
            isSubTimeGreaterThanOrEqualToOneHour(daysText + hoursText) -> ""
        else -> when {
            minutes < 1 -> ""
            else -> "${minutes}m"
        }
    }

    // Empty parts leave double or edge spaces. For example, 90061 gives "1d 1h " and trims to "1d
    // 1h".
    val accumulator = "$daysText $hoursText $minutesText".replace("  ", " ").trim()

    return when {
        accumulator.isNotBlank() -> accumulator
        else -> null
    }
}
