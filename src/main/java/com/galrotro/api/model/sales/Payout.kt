/*
 * Carries one payout's status, BigDecimal amount and method, and every field is nullable.
 */
package com.galrotro.api.model.sales

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

data class Payout(
        var status: PayoutStatus?,

        var amount: BigDecimal?,

        var method: PayoutMethod?
) : AutoParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Payout> = AutoParcelable.Companion.creator(Payout::class.java)
    }
}
