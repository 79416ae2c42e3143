package com.galrotro.api.model.sales

import io.mironov.smuggler.AutoParcelable

/**
 * Where the money of a payout method goes; the JSON "type" picks the subclass (GalroTroGson).
 */
abstract class PayoutMethodFunding : AutoParcelable {
    @JvmField
    var type: PayoutMethodFundingType? = null
}
