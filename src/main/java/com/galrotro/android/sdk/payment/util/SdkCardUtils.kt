package com.galrotro.android.sdk.payment.util

import androidx.annotation.StringRes
import com.galrotro.android.sdk.payment.utilities.convertToPaymentCardType
import com.galrotro.android.view.paymentcard.R
import com.galrotro.api.model.checkout.PaymentMethodCardType

object SdkCardUtils {
    /**
     * The card brand's name for its verification code (CVV, CVC, CID); CVV for an unknown brand.
     */
    @JvmStatic
    @StringRes
    fun getVerificationCodeNameStringResource(cardType: PaymentMethodCardType?): Int =
        convertToPaymentCardType(cardType)?.verificationNameResource ?: R.string.pcv__verification_name_cvv

    /**
     * The card brand's display name; "Card" for an unknown brand.
     */
    @JvmStatic
    @StringRes
    fun getCardTypeStringResource(cardType: PaymentMethodCardType?): Int = when (cardType) {
        PaymentMethodCardType.VISA -> com.galrotro.android.sdk.R.string.sg_card_type_visa
        PaymentMethodCardType.MASTERCARD -> com.galrotro.android.sdk.R.string.sg_card_type_mastercard
        PaymentMethodCardType.AMERICAN_EXPRESS -> com.galrotro.android.sdk.R.string.sg_card_type_american_express
        PaymentMethodCardType.DISCOVER -> com.galrotro.android.sdk.R.string.sg_card_type_discover
        null -> com.galrotro.android.sdk.R.string.sg_card_type_unknown
    }
}
