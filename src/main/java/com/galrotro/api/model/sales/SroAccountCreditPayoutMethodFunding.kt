package com.galrotro.api.model.sales

import io.mironov.smuggler.AutoParcelable

class SroAccountCreditPayoutMethodFunding : PayoutMethodFunding(), AutoParcelable {
  /**
   * This type has no fields, so every instance prints the same text.
   */
  override fun toString(): String {
    return "SroAccountCreditPayoutMethodFunding{}"
  }
}
