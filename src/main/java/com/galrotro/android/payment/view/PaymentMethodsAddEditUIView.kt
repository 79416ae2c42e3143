/*
 * Declares the screen contract for adding, vaulting, revaulting or updating a payment card; no
 * implementation is shown here. A caller moves the screen between content, adding and updating
 * states and pulls the entered card through card(). It then reports back through these callbacks:
 * per-field validation failures, API error lists, network failures, unknown failures and
 * successes. Tracking methods are separate from the display callbacks, so one outcome can be both
 * shown and recorded.
 */
package com.galrotro.android.payment.view

import arrow.core.Either
import arrow.core.Option
import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.response.BillingInfoResponse
import rx.Single

interface PaymentMethodsAddEditUIView : UIView {

    fun setStateContent()

    fun setStateAdding()

    fun setStateUpdating()

    /**
     * Wraps the card in Either, so a failure to read the entered card can arrive as a Left value
     * rather than only as an error of the Single.
     */
    fun card(): Single<Either<Throwable, Card>>

    fun clearErrors()

    fun onCancelClicked()

    fun onCreditCardEntryMissing(field: PaymentEntryField)

    fun onCreditCardEntryInvalid(field: PaymentEntryField)

    fun onBillingEntryMissing(type: BillingEntryFieldType)

    fun onBillingEntryInvalid(type: BillingEntryFieldType)

    fun onBillingEntryFailedRegex(type: BillingEntryFieldType, message: String)

    /**
     * The message is nullable, so an error can be tracked with only its numeric code.
     */
    fun trackAddPaymentMethodError(code: Long, message: String?)

    fun onVaultPaymentMethodError(errors: List<ApiError>)
    fun onAddPaymentMethodError(errors: List<ApiError>)
    fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
    fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)
    fun onAddPaymentMethodNetworkError()
    fun onVaultPaymentMethodNetworkError()
    fun onAddPaymentMethodNonSpreedlyUnknownError()
    fun onVaultPaymentMethodNonSpreedlyUnknownError()
    fun onUnauthorized()

    fun onRevaultPaymentMethodUnknownError()
    fun onRevaultPaymentMethodNetworkError()
    fun onRevaultPaymentMethodError(errors: List<ApiError>)
    fun onUpdatePaymentMethodNetworkError()
    fun onUpdatePaymentMethodError(errors: List<ApiError>)
    fun onUpdatePaymentMethodNonSpreedlyUnknownError()
    fun onBillingInfoError(prefillFromPaymentMethod: PaymentMethod?)
    fun onLoadingBillingInfo()
    /**
     * Prefill arrives as an Option, so the form can be built with nothing to prefill.
     */
    fun createUiWithBillingInfo(response: BillingInfoResponse, prefillInformation: Option<BillingDetails>)
    fun trackUpdatePaymentMethodError(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?, code: Long, message: String?)
    fun onPaymentSetAsDefault(paymentMethod: PaymentMethod)
    /**
     * Passes the nullable token of the replaced method alongside the newly revaulted one.
     */
    fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod)
    fun onPaymentMethodUpdated(card: Card, paymentMethod: PaymentMethod)
    fun trackPaymentMethodUpdated(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?)
    fun trackPaymentMethodAdded(eligibleForRecoupment: Boolean, token: String?)
}
