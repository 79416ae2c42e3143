/*
 * Represents a transfer recipient identified by a mobile phone number. The number serves as the
 * identifier, populate sets it as the request's recipient phone, and it is parcelled as one
 * nullable string that the CREATOR reads back.
 */
package com.galrotro.api.model.transfers

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

/**
 * When the JSON is parsed with Gson, the key mobile_phone fills phone, and a missing key leaves it
 * null.
 */
data class TransferRecipientPhone(
    @SerializedName("mobile_phone") @JvmField var phone: String?
) : AutoParcelable, TransferRecipient {

    override fun getIdentifier(): String? {
        return phone
    }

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
        request.setRecipientPhone(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferRecipientPhone> = `TransferRecipientPhone$$AutoCreator`()
    }
}
