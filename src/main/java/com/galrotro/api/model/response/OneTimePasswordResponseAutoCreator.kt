/*
 * Rebuilds a OneTimePasswordResponse by reading two strings in the order they were written.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

public class `OneTimePasswordResponse$$AutoCreator` : Parcelable.Creator<OneTimePasswordResponse> {
    override public fun createFromParcel(source: Parcel): OneTimePasswordResponse {
        // Swapping these two reads would exchange status and clientToken without any error.
        val status = source.readString()
        val clientToken = source.readString()
        return OneTimePasswordResponse(
            status,
            clientToken
        )
    }
    override public fun newArray(size: Int): Array<OneTimePasswordResponse?> = arrayOfNulls(size)
}
