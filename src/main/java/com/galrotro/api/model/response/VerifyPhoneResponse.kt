/*
 * Carries the phone verification result's meta and message and parcels them in that order. It also
 * presents itself as a single API error built from those two values.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorProvider
import com.galrotro.api.model.response.meta.Meta

import io.mironov.smuggler.AutoParcelable

data class VerifyPhoneResponse(
        @JvmField
        var meta: Meta?,
        @JvmField
        var message: String?
) : AutoParcelable, ApiErrorProvider<ApiError> {

    override fun getErrors(): List<ApiError> {
        // The list always holds exactly one error. Its status is meta's status, or 0 when that
        // expression is null, so a null meta gives status 0 with the message.
        return listOf<ApiError>(ApiError.Builder(meta?.status ?: 0, message).build())
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(meta, flags)
        parcel.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPhoneResponse> = `VerifyPhoneResponse$$AutoCreator`()
    }
}
