/*
 * Represents a transfer recipient known only by an email address. populate puts that address on a
 * TransferRequestBuilder, and the parcel form is one nullable string that the CREATOR reads back.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class TransferRecipientEmail(@JvmField var email: String?) : AutoParcelable, TransferRecipient {

    override fun getIdentifier() = email

    override fun getFirstName(): Nothing? {
        return null
    }

    override fun getLastName(): Nothing? {
        return null
    }

    override fun getDefaultPhotoUri(): Nothing? {
        return null
    }

    override fun populate(request: TransferRequestBuilder) {
        request.setRecipientEmail(email)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a single string, and it must stay in step with createFromParcel in the
     * matching AutoCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecipientEmail> = `TransferRecipientEmail$$AutoCreator`()
    }
}
