/*
 * Wraps the object MapConfig reads from the key vfs; ignored is its only field and defaults to 0.
 */
package com.galrotro.api.model.venue.config

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class ViewFromSeat(var ignored: Int = 0) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ViewFromSeat> = AutoParcelable.Companion.creator(ViewFromSeat::class.java)
    }
}
