/*
 * Represents a transfer recipient known only by a uuid. It reports the uuid as its identifier,
 * returns null for the names and the photo, and is parcelled as one nullable string.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import io.mironov.smuggler.AutoParcelable

data class TransferRecipientUnknown(@JvmField var uuid: String?) : AutoParcelable, TransferRecipient {

    override fun getIdentifier() = uuid

    override fun getFirstName(): Nothing? {
        return null
    }

    override fun getLastName(): Nothing? {
        return null
    }

    override fun getDefaultPhotoUri(): Nothing? {
        return null
    }

    /**
     * The builder's email, phone and sgUserId stay unchanged, so build throws unless one of them
     * was set elsewhere.
     */
    override fun populate(request: TransferRequestBuilder) {
        // An unknown recipient adds nothing to the request
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecipientUnknown> = `TransferRecipientUnknown$$AutoCreator`()
    }
}
