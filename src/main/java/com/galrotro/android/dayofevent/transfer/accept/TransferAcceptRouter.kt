/*
 * Builds the Intents the transfer-accept flow launches, one for adding a payment method given API
 * errors and one for verifying a card.
 */
package com.galrotro.android.dayofevent.transfer.accept

import android.content.Intent

import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.api.model.error.ApiError

interface TransferAcceptRouter {
    fun paymentMethodsAddIntent(apiErrors: ArrayList<ApiError>): Intent

    fun verifyCard(
        cardType: PaymentMethodCardType,
        lastFour: String?,
        message: String?
    ): Intent
}
