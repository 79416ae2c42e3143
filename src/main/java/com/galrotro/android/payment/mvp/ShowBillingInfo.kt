/*
 * View command that unpacks a billing info response and its optional prefill details, handing them
 * to the view separately so it can build the billing UI from both.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.api.model.response.BillingInfoResponse

internal class ShowBillingInfo(val response: Pair<BillingInfoResponse, Option<BillingDetails>>) : (PaymentMethodsAddEditUIView) -> Unit {
    override fun invoke(view: PaymentMethodsAddEditUIView) {
        view.createUiWithBillingInfo(
            response = response.first,
            prefillInformation = response.second
        )
    }
}
