/*
 * Wraps the seatview object; its only field, ignored, defaults to 0, so the class carries no
 * settings beyond existing.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * Seat view config holder
 */
data class SeatView(var ignored: Int = 0) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SeatView> = AutoParcelable.Companion.creator(SeatView::class.java)
    }
}
