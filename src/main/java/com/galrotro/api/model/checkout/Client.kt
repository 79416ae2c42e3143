/*
 * Holds the optional strings ifa and ifv, both null by default, in a form Android can parcel.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class Client(
        val ifa: String? = null,
        val ifv: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Client> = AutoParcelable.Companion.creator(Client::class.java)
    }
}
