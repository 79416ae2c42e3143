/*
 * Builds the Intents used to open the payment-method and payout-method screens.
 */
package com.galrotro.android.dayofevent.ticketsale

import android.content.Intent

import com.galrotro.api.model.sales.ListingPayoutMethodStatus

interface TicketSaleRouter {
  fun paymentMethods(): Intent

  fun payoutMethods(
    verifiedPhoneStateRequired: Boolean,
    payoutMethodStatus: ListingPayoutMethodStatus?
  ): Intent
}
