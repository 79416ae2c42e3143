/*
 * A PayoutMethodFunding subtype with no fields of its own, parcelable through AutoParcelable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

class SroAccountCreditPayoutMethodFunding : PayoutMethodFunding(), AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SroAccountCreditPayoutMethodFunding> = AutoParcelable.Companion.creator(SroAccountCreditPayoutMethodFunding::class.java)
    }

  /**
   * Returns a fixed string because the class holds no fields to print.
   */
  override fun toString(): String {
    return "SroAccountCreditPayoutMethodFunding{}"
  }
}
