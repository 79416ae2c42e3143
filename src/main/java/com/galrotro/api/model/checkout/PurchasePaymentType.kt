/*
 * Lists payment method types; each constant's @SerializedName equals its serializedName, so Gson
 * and code use the same string.
 */
package com.galrotro.api.model.checkout

import com.google.gson.annotations.SerializedName

enum class PurchasePaymentType(@JvmField val serializedName: String) {
  @SerializedName("creditcard")
  CREDIT_CARD("creditcard"),
  @SerializedName("google_wallet")
  GOOGLE_WALLET("google_wallet"),
  @SerializedName("android_pay")
  ANDROID_PAY("android_pay"),
  @SerializedName("braintree_apple_pay")
  BRAINTREE_APPLE_PAY("braintree_apple_pay")
}
