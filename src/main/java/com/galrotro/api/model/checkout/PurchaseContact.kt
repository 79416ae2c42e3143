/*
 * Holds an optional email and phone as a mutable Parcelable, with the CREATOR field Android needs
 * and a copy helper.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import android.annotation.SuppressLint
import io.mironov.smuggler.AutoParcelable

@SuppressLint("ParcelCreator")
data class PurchaseContact(
    @JvmField var email: String? = null,
    @JvmField var phone: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseContact> = AutoParcelable.Companion.creator(PurchaseContact::class.java)
    }

  /**
   * Both fields are Strings, so the shallow copy shares nothing mutable with the original.
   */
  fun makeCopy(): PurchaseContact = copy()
}
