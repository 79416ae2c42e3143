package com.galrotro.api.model.sales

import io.mironov.smuggler.AutoParcelable
import java.math.BigDecimal

/**
 * Every field is nullable, so a payout missing any of them still deserializes.
 */
data class Payout(
        var status: PayoutStatus?,

        var amount: BigDecimal?,

        var method: PayoutMethod?
) : AutoParcelable
