/*
 * Rx mapping step that pairs one fixed billing info response with billing details derived from the
 * emitted user, which may be null, so both reach BillingInfoSubscriber as a single value.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl.Companion.toBillingDetails
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.response.BillingInfoResponse
import rx.functions.Func1

internal class BillingInfoWithDetails(private val response: BillingInfoResponse) : Func1<AuthUser?, Pair<BillingInfoResponse, Option<BillingDetails>>> {
    override fun call(user: AuthUser?): Pair<BillingInfoResponse, Option<BillingDetails>> {
        return Pair(response, user.toBillingDetails())
    }
}
