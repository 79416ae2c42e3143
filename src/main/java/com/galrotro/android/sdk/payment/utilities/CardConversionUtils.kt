/*
 * Converts card data between the form's PaymentCardView.PaymentCard, the SDK Card, Spreedly's
 * SpreedlyCreditCard and the API PaymentMethod. A form card becomes a Card through toCard. That
 * Card can then be sent to Spreedly with toSpreedlyCard, or wrapped with a vault token with
 * toPaymentMethod. The two card-type functions map the four shared brands in each direction and
 * return null for anything else. The JvmName annotation exposes these functions to Java as static
 * methods of CardConversionUtils.
 */
@file:JvmName("CardConversionUtils")

package com.galrotro.android.sdk.payment.utilities

import cc.protea.spreedly.model.SpreedlyCreditCard

import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.utilities.LocationUtils
import com.galrotro.android.view.paymentcard.model.PaymentCardType
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.api.gson.ProtectedString
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.checkout.PaymentMethodCardType
import com.galrotro.java.util.SgTextUtils

/**
 * Expiry strings are parsed with toInt, so "03" becomes 3 and null stays null, but a non-numeric
 * value such as "ab" throws NumberFormatException. The country copied here may be replaced below.
 */
fun Card.toSpreedlyCard(): SpreedlyCreditCard {
    val spreedlyCreditCard = SpreedlyCreditCard()
    spreedlyCreditCard.firstName = firstName
    spreedlyCreditCard.lastName = lastName
    spreedlyCreditCard.address1 = address1
    spreedlyCreditCard.address2 = address2
    spreedlyCreditCard.city = city
    spreedlyCreditCard.state = state
    spreedlyCreditCard.zip = postalCode
    spreedlyCreditCard.country = country
    spreedlyCreditCard.cardType = Card.getSpreedlyCardType(cardType)
    spreedlyCreditCard.number = cardNumber
    spreedlyCreditCard.verificationValue = verification
    spreedlyCreditCard.month = expirationMonth?.toInt()
    spreedlyCreditCard.year = expirationYear?.toInt()

    // Without a country, derive it from the state abbreviation
    if (SgTextUtils.isEmpty(country)) {
        spreedlyCreditCard.country = LocationUtils.getCountryCodeFromStateAbbreviation(state)
    }

    return spreedlyCreditCard
}

/**
 * Only verification, expiry, number, card type and postal code are filled, so the name and address
 * keep Card's defaults. Integer expiry becomes a plain string, so month 7 becomes "7", not "07".
 */
fun PaymentCardView.PaymentCard.toCard(): Card {
    val card = Card()
    card.verification = verification
    card.expirationYear = expirationYear?.toString()
    card.expirationMonth = expirationMonth?.toString()
    card.cardNumber = cardNumber
    card.cardType = cardType.convertToPaymentMethodCardType()
    card.postalCode = postalCode
    return card
}

fun PaymentCardType?.convertToPaymentMethodCardType(): PaymentMethodCardType? {
    return when (this) {
        PaymentCardType.VISA -> PaymentMethodCardType.VISA
        PaymentCardType.MASTERCARD -> PaymentMethodCardType.MASTERCARD
        PaymentCardType.AMERICAN_EXPRESS -> PaymentMethodCardType.AMERICAN_EXPRESS
        PaymentCardType.DISCOVER -> PaymentMethodCardType.DISCOVER
        else -> null
    }
}

/**
 * The token is wrapped in ProtectedString. Expiry uses toIntOrNull, so unlike toSpreedlyCard, a
 * value such as "ab" or "" yields null instead of throwing. lastFourDigits is assigned only when
 * non-null and otherwise keeps the PaymentMethod's own default.
 */
fun Card.toPaymentMethod(token: String,
                         lastFourDigits: String?): PaymentMethod {
    val vaultedCard = PaymentMethod(_token = ProtectedString(token)).apply {
        //required fields
        if (lastFourDigits != null) this.lastFourDigits = lastFourDigits

        //optional fields
        this.firstName = this@toPaymentMethod.firstName
        this.lastName = this@toPaymentMethod.lastName
        this.address1 = this@toPaymentMethod.address1
        this.address2 = this@toPaymentMethod.address2
        this.city = this@toPaymentMethod.city
        this.state = this@toPaymentMethod.state
        this.country = this@toPaymentMethod.country
        this.postalCode = this@toPaymentMethod.postalCode
        this.expirationMonth = this@toPaymentMethod.expirationMonth?.toIntOrNull()
        this.expirationYear = this@toPaymentMethod.expirationYear?.toIntOrNull()
        this.cardType = this@toPaymentMethod.cardType
    }
    return vaultedCard
}

/**
 * Inverse of convertToPaymentMethodCardType for the same four brands: VISA round-trips to VISA,
 * while any other type comes back as null.
 */
fun convertToPaymentCardType(cardType: PaymentMethodCardType?): PaymentCardType? {
    return when (cardType) {
        PaymentMethodCardType.MASTERCARD -> PaymentCardType.MASTERCARD
        PaymentMethodCardType.VISA -> PaymentCardType.VISA
        PaymentMethodCardType.AMERICAN_EXPRESS -> PaymentCardType.AMERICAN_EXPRESS
        PaymentMethodCardType.DISCOVER -> PaymentCardType.DISCOVER
        else -> null
    }
}
