/*
 * Rebuilds a VerifyPhoneResponse by reading meta and then message, the same order
 * VerifyPhoneResponse.writeToParcel writes them.
 */
package com.galrotro.api.model.response

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.api.model.response.meta.Meta

class `VerifyPhoneResponse$$AutoCreator` : Parcelable.Creator<VerifyPhoneResponse> {
    override fun createFromParcel(parcel: Parcel): VerifyPhoneResponse {
        // This may yield null, since the writer passes a possibly null meta.
        val meta = (parcel.readParcelable(Meta::class.java.classLoader) as Meta?)
        val message = parcel.readString()
        return VerifyPhoneResponse(meta, message)
    }

    override fun newArray(size: Int): Array<VerifyPhoneResponse?> {
        return arrayOfNulls(size)
    }
}
