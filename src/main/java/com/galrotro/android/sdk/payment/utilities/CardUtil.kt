/*
 * Rebuilds an SDK Card from a stored PaymentMethod, carrying over name, address, expiry, brand,
 * last four digits, the sandbox flag and the token as vaultToken. The top-level extension at the
 * end delegates to the same method.
 */
package com.galrotro.android.sdk.payment.utilities

import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.java.util.SgTextUtils

object CardUtil {
    @JvmStatic
    fun toCardWithVerificationCode(method: PaymentMethod, code: String? = null): Card {
        val card = Card()
        card.firstName = method.firstName
        card.lastName = method.lastName
        card.city = method.city
        card.state = method.state
        card.country = method.country
        card.postalCode = method.postalCode
        card.address1 = method.address1
        card.address2 = method.address2
        card.sandbox = method.sandbox
        card.expirationMonth = method.expirationMonth?.toString()
        card.expirationYear = method.expirationYear?.toString()
        card.cardType = method.cardType
        card.lastFourDigits = method.lastFourDigits
        card.vaultToken = method.token
        // When SgTextUtils.isEmpty(code) is true, verification keeps its Card default.
        if (!SgTextUtils.isEmpty(code)) {
            card.verification = code
        }
        return card
    }
}

fun PaymentMethod.toCardWithVerificationCode(code: String? = null): Card = CardUtil.toCardWithVerificationCode(this, code)
