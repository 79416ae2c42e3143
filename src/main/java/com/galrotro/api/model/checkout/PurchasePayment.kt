/*
 * Carries the payment choice for a purchase: the method type, its details, a chosen discount id,
 * the offered promo codes and promo flags, read from snake_case JSON via Gson.
 */
package com.galrotro.api.model.checkout

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.promocodes.PromoCode
import io.mironov.smuggler.AutoParcelable

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps defaults for
 * missing keys: with no payment_method_required key, paymentMethodRequired stays true.
 */
data class PurchasePayment(
    @JvmField var type: PurchasePaymentType? = null,
    @JvmField var data: PaymentMethod? = null,
    @JvmField @SerializedName("discount_id") var promoCodeId: String? = null,
    @JvmField @SerializedName("payment_method_required") var paymentMethodRequired: Boolean = true,
    @JvmField @SerializedName("available_discounts") var availablePromoCodes: List<PromoCode>? = mutableListOf(),
    @JvmField @SerializedName("eligible_for_promo") var eligibleForPromo: Boolean = false,
    @JvmField @SerializedName("promo_codes_enabled") var promoCodesEnabled: Boolean = false,
    @SerializedName("supports_promo_codes") private val supportsPromoCodes: Boolean = true
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasePayment> = AutoParcelable.Companion.creator(PurchasePayment::class.java)
    }
}
