/*
 * Rebuilds a saved BillingAddressView State from a Parcel: an optional response, optional prefill
 * details, then the required base view state.
 */
package com.galrotro.android.payment.view

import android.os.Parcel
import android.os.Parcelable

import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.view.BillingAddressView.Companion.State
import com.galrotro.api.model.response.BillingInfoResponse

class BillingAddressViewStateCreator : Parcelable.Creator<State> {
    override fun createFromParcel(parcel: Parcel): State {
        // A zero int before each optional part means null; the three reads must stay in this
        // order.
        val response = if (parcel.readInt() != 0) BillingInfoResponse.CREATOR.createFromParcel(parcel) else null
        val details = if (parcel.readInt() != 0) BillingDetails.CREATOR.createFromParcel(parcel) else null
        val superState = parcel.readParcelable<Parcelable>(Parcelable::class.java.classLoader)
        return State(response, details, superState!!)
    }

    override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
}
