/*
 * Implements PaymentMethodsAnalytics with an empty body for each callback here, so it can be
 * passed wherever the interface is required while recording nothing. Being an object, it provides
 * one shared, stateless instance.
 */
package com.galrotro.android.sdk.payment.utilities

import com.galrotro.android.sdk.payment.AddEditMode
import com.galrotro.android.sdk.payment.PaymentFieldType
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics

object NopPaymentMethodsAnalytics : PaymentMethodsAnalytics {
    override fun onScreenShown(mode: AddEditMode?, token: String?, recoupmentEligible: Boolean?) {}

    override fun onUserPaymentEditError(mode: AddEditMode?, code: Long, message: String?, recoupmentEligible: Boolean?, token: String?) {}

    override fun onUserPaymentEditSuccess(mode: AddEditMode?, recoupmentEligible: Boolean?, token: String?) {}

    override fun onScreenShown() {}

    override fun onFieldFocused(fieldType: PaymentFieldType?, isRecoupmentEligible: Boolean?, paymentToken: String?) {}

    override fun onRecoupmentSelected(hasRecoupment: Boolean, token: String?) {}

    override fun onRecoupmentWarningShowed() {}
}
