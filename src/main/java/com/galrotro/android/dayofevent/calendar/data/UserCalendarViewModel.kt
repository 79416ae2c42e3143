/*
 * Parcelable record of one calendar's id, name and email, defaulting to id 0 and null strings.
 */
package com.galrotro.android.dayofevent.calendar.data

import android.annotation.SuppressLint

import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class UserCalendarViewModel(
    val calendarId: Long = 0L,
    val calendarName: String? = null,
    val calendarEmail: String? = null
) : AutoParcelable
