/*
 * Collects a payment card and billing address so a payment method can be added, edited or entered,
 * and routes the results to a host listener. Creation arguments carry the mode, an optional
 * existing payment method and a recoupment flag. onAfterCreateView wires the views for the mode
 * and starts loading billing info. The injected presenter is bound between onStart and onStop and
 * drives this fragment through the PaymentMethodsAddEditUIView callbacks for loading, validation
 * errors and success. card() builds the Card the presenter submits, and ApiErrorController sends
 * server errors to card fields, the section error view or the listener.
 */
package com.galrotro.android.sdk.ui.fragment.payment

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible

import arrow.core.Either
import arrow.core.Option
import arrow.core.Try

import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.BillingEntryFieldType
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.view.BillingAddressView
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.sdk.payment.AddEditMode
import com.galrotro.android.sdk.payment.PaymentFieldType
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.utilities.convertToPaymentCardType
import com.galrotro.android.sdk.payment.utilities.toCard
import com.galrotro.android.sdk.payment.utilities.toCardWithVerificationCode
import com.galrotro.android.sdk.ui.R
import com.galrotro.android.sdk.ui.dagger.SdkUiComponentManager
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent
import com.galrotro.android.sdk.ui.utilities.analytics.payments.AnalyticsFieldChangedListenerPaymentMethods
import com.galrotro.android.ui.BaseGalroTroFragment
import com.galrotro.android.ui.error.ApiErrorController
import com.galrotro.android.ui.error.FatalErrorRedirectingReceiver
import com.galrotro.android.ui.error.TextInputLayoutErrorReceiver
import com.galrotro.android.ui.error.TextViewTextErrorReceiver
import com.galrotro.android.ui.utilities.KeyboardUtils
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.view.paymentcard.ui.PaymentCardView
import com.galrotro.android.view.paymentcard.util.OnImeNextListener
import com.galrotro.android.view.paymentcard.util.PaymentEntryField
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorCategory
import com.galrotro.api.model.error.ApiErrorParameter
import com.galrotro.api.model.error.CheckoutApiErrorMessageType
import com.galrotro.api.model.response.BillingInfoResponse
import com.galrotro.msv2.MultiStateViewV2

import javax.inject.Inject

import kotlinx.android.synthetic.main.sge_sdk_fragment_payment_methods_add_edit.*

import rx.Single

/**
 * Views are reached through synthetic properties of the inflated layout, so every view access here
 * assumes the view hierarchy exists, from onAfterCreateView until the view is destroyed.
 */
class SdkPaymentMethodsAddEditFragment : BaseGalroTroFragment<Parcelable, SdkPaymentMethodsAddEditFragmentComponent>(), PaymentMethodsAddEditUIView {

    /**
     * Read from the arguments under "ADD_EDIT_MODE", the same key that invoke writes; renaming one
     * key without the other breaks the lookup.
     */
    val addEditMode: AddEditMode by BundleDelegate.ParcelableDelegate("ADD_EDIT_MODE", AddEditMode.Add)
    /**
     * When non-null, it prefills the card view and billing info and supplies the analytics token
     * and eligibility. In Edit mode it is the only source of the Card built in card().
     */
    private val initialPayment: PaymentMethod? by BundleDelegate.ParcelableDelegate("PAYMENT_METHOD", null)
    /**
     * Fallback for the recoupment analytics argument whenever
     * initialPayment?.eligibleForRecoupment yields null, for example when no payment method was
     * passed.
     */
    private val recoupment: Boolean by BundleDelegate.BooleanDelegate("RECOUPMENT")

    /**
     * Filled in by injectSelf; every presenter call below assumes injection has already run.
     */
    @Inject
    lateinit var presenter: PaymentMethodsAddEditPresenter

    @Inject
    lateinit var analyticsCallback: PaymentMethodsAnalytics

    /**
     * Built in onAfterCreateView. Until then it is null and the ?. calls that show or reset API
     * errors do nothing.
     */
    private var checkoutErrorReceiver: ApiErrorController? = null
    /**
     * Receives every outcome of this screen; while it is null, successes, errors and cancel are
     * dropped silently.
     */
    var listener: Listener? = null

    //region FRAGMENT INIT
    override fun injectSelf(fragmentComponent: SdkPaymentMethodsAddEditFragmentComponent) {
        fragmentComponent.inject(this)
    }

    /**
     * parentComponent is ignored; the subcomponent always comes from the shared
     * SdkUiComponentManager component.
     */
    override fun generateFragmentComponent(parentComponent: Any?): SdkPaymentMethodsAddEditFragmentComponent {
        return SdkUiComponentManager.sdkUiComponent.sdkPaymentMethodsAddEditFragmentComponent()
    }

    override fun onCreateCustomView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.sge_sdk_fragment_payment_methods_add_edit, container, false)
    }

    override fun onAfterCreateView(
        fragmentCreationState: BaseGalroTroFragment.FragmentCreationState,
        savedInstanceState: Bundle?
    ) {
        super.onAfterCreateView(fragmentCreationState, savedInstanceState)

        // Built before anything else, because its receivers hold references to creditCardWrap,
        // creditCard and sectionErrorView, which exist only once the view is created.
        checkoutErrorReceiver = buildCheckoutErrorController()

        // Attached before either billing load starts, so that country clicks, analytics hookups
        // and onUiCreated from billingAddress reach this fragment.
        billingAddress.listener = billingAddressListener

        // The presenter gets the mode before either load call below.
        presenter.setAddEditMode(addEditMode)

        // init billing info
        initialPayment?.let {
            // With an existing method, billing info is loaded for it and the card view shows its
            // type, last four digits and expiry. The !! throws if the stored method lacks an
            // expiration month or year. Without one, initBillingInfo starts a blank form.
            presenter.loadBillingInfo(it)

            // use prefill information
            // update credit card info
            creditCard.setPaymentCardInfo(
                convertToPaymentCardType(it.cardType),
                it.lastFourDigits,
                it.expirationMonth!!,
                it.expirationYear!!
            )
        } ?: presenter.initBillingInfo()

        // Add shows the set-as-default box and an editable card. Edit locks the card, hides
        // set-as-default and focuses the address. EntryOnly is like Add but also hides cancel.
        when (addEditMode) {
            AddEditMode.Add -> {
                saveButton.setText(R.string.sge_add)
                setAsDefault.isVisible = true
                creditCard.isEnabled = true
                creditCard.setBackgroundResource(R.drawable.sge_credit_card_edit_text_background)
                // The view is copied so the posted lambda uses this instance, not a new property
                // lookup when it runs. post defers the focus request to the view's message queue.
                val cc = creditCard
                creditCard.post { cc.requestFocus() }
            }
            AddEditMode.Edit -> {
                saveButton.setText(R.string.sge_save)
                setAsDefault.isGone = true

                // the card itself can't be changed when editing
                creditCard.isEnabled = false
                creditCard.setBackgroundResource(R.drawable.sge_edit_text_disabled)
                val address = billingAddress
                creditCard.post { address.focusAppropriateView() }
            }
            AddEditMode.EntryOnly -> {
                saveButton.setText(R.string.sge_save)
                setAsDefault.isGone = true
                cancelButton.isGone = true

                creditCard.isEnabled = true
                creditCard.setBackgroundResource(R.drawable.sge_credit_card_edit_text_background)
                val cc = creditCard
                creditCard.post { cc.requestFocus() }
            }
        }

        saveButton.setOnClickListener {
            onSavePaymentClicked(it)
        }

        cancelButton.setOnClickListener {
            onCancelClicked()
        }

        // Pressing the keyboard's next action on the card moves focus into the billing address;
        // returning true marks the action as handled.
        creditCard.setOnImeNextListener(object : OnImeNextListener {
            override fun onImeNext(view: PaymentCardView): Boolean {
                billingAddress.focusAppropriateView()
                return true
            }
        })

        // warm up loading state
        msv.warmUp(R.layout.msv2_state_loading)

        // warm up network error state
        msv.warmUp(R.layout.sge_msv_error_network, object : MultiStateViewV2.ViewListener<LinearLayout>() {
            override fun onInflated(view: LinearLayout) {
                view.findViewById<GalroTroTextView>(R.id.error_title).setText(R.string.sge_billing_something_went_wrong)
            }
        })

        setupFieldAnalytics()
    }

    /**
     * For number, expiry and verification code, the listener keeps the text seen before the first
     * change and the text after the latest change. When the field loses focus it reports a field
     * event only if the two differ, then clears both. Example: the number goes from "4111" to
     * "41112" and focus leaves, so CARD_NUMBER is reported. Typing a digit and deleting it leaves
     * "4111" on both sides, so nothing is reported. Every text change also clears the card errors.
     */
    private fun setupFieldAnalytics() {
        val fieldChangeListener = object : PaymentCardView.PaymentCardTextUpdateListener {
            private var beforeNumber: String? = null
            private var afterNumber: String? = null

            private var beforeExpiration: String? = null
            private var afterExpiration: String? = null

            private var beforeVerification: String? = null
            private var afterVerification: String? = null

            override fun beforeCardNumberTextChanged(text: String) {
                // Before-callbacks fire on every edit, so only the first one of a focus session is
                // kept as the baseline.
                if (beforeNumber == null) beforeNumber = text
            }

            override fun afterCardNumberTextChanged(text: String) {
                resetCreditCardErrors()
                afterNumber = text
            }

            override fun onCardNumberTextFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeNumber, afterNumber) && !hasFocus) {
                    analyticsCallback.onFieldFocused(
                        PaymentFieldType.CARD_NUMBER,
                        initialPayment?.eligibleForRecoupment ?: recoupment,
                        initialPayment?.token
                    )
                }
                // Both values are cleared on any focus change, including gaining focus, so each
                // session is compared against its own baseline.
                beforeNumber = null
                afterNumber = null
            }

            override fun beforeCardPostalCodeChanged(text: String) {
                /* pass */
            }

            // Postal code edits clear the card errors but produce no analytics.
            override fun afterCardPostalCodeChanged(text: String) {
                resetCreditCardErrors()
            }

            override fun onCardPostalCodeFocusChanged(hasFocus: Boolean) {
                /* pass */
            }

            override fun beforeCardExpirationChanged(text: String) {
                if (beforeExpiration == null) beforeExpiration = text
            }

            override fun afterCardExpirationChanged(text: String) {
                resetCreditCardErrors()
                afterExpiration = text
            }

            override fun onCardExpirationFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeExpiration, afterExpiration) && !hasFocus) {
                    // Expiry changes are reported under CARD_EXP_MONTH only.
                    analyticsCallback.onFieldFocused(
                        PaymentFieldType.CARD_EXP_MONTH,
                        initialPayment?.eligibleForRecoupment ?: recoupment,
                        initialPayment?.token
                    )
                }
                beforeExpiration = null
                afterExpiration = null
            }

            override fun beforeCardVerificationChanged(text: String) {
                if (beforeVerification == null) beforeVerification = text
            }

            override fun afterCardVerificationChanged(text: String) {
                resetCreditCardErrors()
                afterVerification = text
            }

            override fun onCardVerificationFocusChanged(hasFocus: Boolean) {
                if (!TextUtils.equals(beforeVerification, afterVerification) && !hasFocus) {
                    analyticsCallback.onFieldFocused(
                        PaymentFieldType.CARD_CVV,
                        initialPayment?.eligibleForRecoupment ?: recoupment,
                        initialPayment?.token
                    )
                }
                beforeVerification = null
                afterVerification = null
            }
        }
        // One object implements both callback sets, so it is registered twice and keeps its before
        // and after state across the two.
        creditCard.setTextFocusChangedListener(fieldChangeListener)
        creditCard.setTextChangedListener(fieldChangeListener)
    }

    /**
     * All four card parameters map to one receiver on the card wrap, so the latest such error
     * replaces the previous one. Other PAYMENT errors show as a verbose message in
     * sectionErrorView. Any remaining error goes to FatalErrorRedirectingReceiver. Its first
     * receiver forwards to onNonFatalError and its second to onFatalError. Both reset as no-ops,
     * so clearing errors does not reach the host.
     */
    private fun buildCheckoutErrorController(): ApiErrorController {
        val errorController = ApiErrorController(TAG, logger)
        billingAddress.registerForErrors(ApiErrorCategory.PAYMENT)
        errorController.setParameterizedReceiver(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_CARD_NUMBER, TextInputLayoutErrorReceiver(creditCardWrap, creditCard))
        errorController.setParameterizedReceiver(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_EXPIRATION_MONTH, TextInputLayoutErrorReceiver(creditCardWrap, creditCard))
        errorController.setParameterizedReceiver(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_EXPIRATION_YEAR, TextInputLayoutErrorReceiver(creditCardWrap, creditCard))
        errorController.setParameterizedReceiver(ApiErrorCategory.PAYMENT, ApiErrorParameter.PAYMENT_VERIFICATION_CODE, TextInputLayoutErrorReceiver(creditCardWrap, creditCard))
        errorController.setCategoryGeneralReceiver(
            ApiErrorCategory.PAYMENT,
            TextViewTextErrorReceiver(CheckoutApiErrorMessageType.VERBOSE_MESSAGE, sectionErrorView)
        )
        errorController.setGeneralReceiver(FatalErrorRedirectingReceiver(object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                listener?.onNonFatalError(error)
            }

            override fun resetError() {
                // noop
            }
        }, object : ApiErrorReceiver {
            override fun showError(error: ApiError) {
                listener?.onFatalError(error)
            }

            override fun resetError() {
                // noop
            }
        }))
        return errorController
    }
    //endregion

    //region CARD INFO
    override fun card(): Single<Either<Throwable, Card>> {
        // defer reads the card and address only when the Single is subscribed, not when card() is
        // called. Failures travel as a Left value rather than as a Single error.
        return Single.defer {
            val cardEither = if (addEditMode == AddEditMode.Edit) {
                // In Edit the card fields are locked, so the Card comes from the stored method
                // rather than from the card view; the !! requires initialPayment to be set in this
                // mode.
                Either.right(initialPayment!!.toCardWithVerificationCode())
            } else {
                // Try turns any exception thrown by toCard into a Left, so an incomplete card
                // entry yields a Left value instead of a throw.
                Try { creditCard.paymentCard.toCard() }.toEither()
            }

            return@defer when (cardEither) {
                is Either.Left -> Single.just(cardEither)
                is Either.Right -> {
                    val card = cardEither.b
                    // A Left from the address is emitted as it is; only when both card and address
                    // succeed is a combined Card produced.
                    return@defer when (val addressEither = billingAddress.address()) {
                        is Either.Right -> {
                            val address = addressEither.b
                            // The form's address is copied onto the card and overwrites those
                            // fields in every mode, including a card built from the stored method.
                            card.firstName = address.firstName
                            card.lastName = address.lastName
                            card.postalCode = address.zip
                            card.address1 = address.address1
                            card.address2 = address.address2
                            card.city = address.city
                            card.state = address.state
                            card.country = address.country
                            Single.just(Either.right(card))
                        }
                        is Either.Left -> {
                            Single.just(addressEither)
                        }
                    }
                }
            }
        }
    }
    //endregion

    //region CREDIT CARD FORM
    override fun onCreditCardEntryInvalid(field: PaymentEntryField) {
        // Each of the three card fields has its own invalid message; any other field value shows
        // nothing.
        when (field) {
            PaymentEntryField.CARD_NUMBER -> showCreditCardError(R.string.sge_error_invalid_card_number)
            PaymentEntryField.EXPIRATION_DATE -> showCreditCardError(R.string.sge_error_invalid_exp)
            PaymentEntryField.VERIFICATION_CODE -> showCreditCardError(R.string.sge_error_invalid_verification)
            else -> { /* pass */ }
        }
    }

    override fun onCreditCardEntryMissing(field: PaymentEntryField) {
        // Same mapping as above, but with the "required" messages for empty fields.
        when (field) {
            PaymentEntryField.CARD_NUMBER -> showCreditCardError(R.string.sge_error_require_card_number)
            PaymentEntryField.EXPIRATION_DATE -> showCreditCardError(R.string.sge_error_require_exp)
            PaymentEntryField.VERIFICATION_CODE -> showCreditCardError(R.string.sge_error_require_verification)
            else -> { /* pass */ }
        }
    }

    /**
     * Only one card error shows at a time, because a later call overwrites the wrap's error. Focus
     * moves to the card so the user lands on the bad entry.
     */
    private fun showCreditCardError(@StringRes errorRes: Int) {
        creditCardWrap.error = requireContext().getString(errorRes)
        creditCard.requestFocus()
    }
    //endregion

    //region BILLING INFORMATION
    override fun onBillingEntryFailedRegex(type: BillingEntryFieldType, message: String) {
        // Billing validation failures are passed to billingAddress, which owns the per-field error
        // display.
        billingAddress.onFailedRegex(type, message)
    }

    override fun onBillingEntryInvalid(type: BillingEntryFieldType) {
        billingAddress.onEntryInvalid(type)
    }

    override fun onBillingEntryMissing(type: BillingEntryFieldType) {
        billingAddress.onEntryMissing(type)
    }

    override fun clearErrors() {
        // Clears both the card-side errors and the address-side errors.
        resetCreditCardErrors()
        billingAddress.clearErrors()
    }

    /**
     * Runs after every card-field edit as well as from clearErrors, so a shown card or server
     * error clears as soon as the user types.
     */
    private fun resetCreditCardErrors() {
        // reset errors
        checkoutErrorReceiver?.resetError()
        creditCardWrap.error = null
    }

    override fun onLoadingBillingInfo() {
        msv.transitionTo(R.layout.msv2_state_loading)
    }

    override fun onBillingInfoError(prefillFromPaymentMethod: PaymentMethod?) {
        // The retry listener is replaced on each failure, so retry reloads with the prefill from
        // the latest failed load.
        msv.getOrInflateView<LinearLayout>(R.layout.sge_msv_error_network).findViewById<GalroTroButton>(R.id.tap_to_retry)
            .setOnClickListener {
                presenter.loadBillingInfo(prefillFromPaymentMethod)
            }

        msv.transitionTo(R.layout.sge_msv_error_network)
    }

    override fun createUiWithBillingInfo(response: BillingInfoResponse, prefillInformation: Option<BillingDetails>) {
        // The content is restored before the form is rebuilt from the response, which leaves the
        // loading or error state.
        msv.resetToContent()
        billingAddress.createUiFromResponse(response, prefillInformation)
    }

    private val billingAddressListener = object : BillingAddressView.Companion.Listener {
        override fun onCountryClicked(isoCode: String) {
            // Picking a country reloads billing info for that ISO code, which leads to
            // createUiWithBillingInfo rebuilding the form.
            presenter.loadBillingInfo(isoCode)
        }

        override fun attachAnalyticsListener(textField: EditText, type: BillingEntryFieldType) {
            // Each billing field reports its own events, with the same token and recoupment
            // fallback as the card fields.
            AnalyticsFieldChangedListenerPaymentMethods.attachToField(
                textField,
                analyticsCallback,
                type.toPaymentFieldType(),
                initialPayment?.eligibleForRecoupment ?: recoupment,
                initialPayment?.token
            )
        }

        // Runs once billingAddress has built its fields. Edit focuses the address, the other modes
        // focus the card and also open the keyboard.
        override fun onUiCreated() {
            // focus first input
            when (addEditMode) {
                AddEditMode.Add -> {
                    focusCreditCard()
                }
                AddEditMode.Edit -> {
                    billingAddress.focusAppropriateView()
                }
                AddEditMode.EntryOnly -> {
                    focusCreditCard()
                }
            }
        }

        private fun focusCreditCard() {
            val ref = creditCard
            creditCard?.post(object : Runnable {
                override fun run() {
                    ref.requestFocus()
                    KeyboardUtils.showKeyboard(ref)
                }
            })
        }

        // The when is an expression without else, so a new BillingEntryFieldType subtype needs a
        // branch here before the code compiles.
        private fun BillingEntryFieldType.toPaymentFieldType(): PaymentFieldType {
            return when (this) {
                is BillingEntryFieldType.FirstName -> PaymentFieldType.BILL_FIRST
                is BillingEntryFieldType.LastName -> PaymentFieldType.BILL_LAST
                is BillingEntryFieldType.Country -> PaymentFieldType.BILL_COUNTRY
                is BillingEntryFieldType.Address1 -> PaymentFieldType.BILL_STREET_1
                is BillingEntryFieldType.Address2 -> PaymentFieldType.BILL_STREET_2
                is BillingEntryFieldType.City -> PaymentFieldType.BILL_CITY
                is BillingEntryFieldType.State -> PaymentFieldType.BILL_STATE
                is BillingEntryFieldType.Zip -> PaymentFieldType.BILL_ZIP
            }
        }
    }
    //endregion

    //region SAVE/CANCEL BUTTONS
    private fun onSavePaymentClicked(view: View) {
        // Sends the default flag, the original method (null when none was passed) and the card
        // number last entered; the presenter decides which save path to take.
        presenter.saveOrUpdatePayment(setAsDefault.isChecked, initialPayment, creditCard.peekLastCardNumber())
    }

    override fun onCancelClicked() {
        listener?.onCancelClicked()
    }

    override fun onUnauthorized() {
        listener?.onUserUnauthorized()
    }
    //endregion

    //region ADD PAYMENT METHOD
    override fun onAddPaymentMethodError(errors: List<ApiError>) {
        // Server errors are split by category and parameter through the controller built in
        // buildCheckoutErrorController.
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onAddPaymentMethodNetworkError() {
        // Add failures pass a resolved string; update and vault failures below pass a resource id
        // to the showError overload.
        showError(getString(R.string.sge_error_payment_add_network_error))
    }

    override fun onAddPaymentMethodNonSpreedlyUnknownError() {
        showError(getString(R.string.sge_error_payment_add_unknown_error))
    }

    override fun trackPaymentMethodAdded(eligibleForRecoupment: Boolean, token: String?) {
        analyticsCallback.onUserPaymentEditSuccess(AddEditMode.Add, eligibleForRecoupment, token)
    }

    override fun trackAddPaymentMethodError(code: Long, message: String?) {
        // takeIf sends true or null, never false, so a non-recoupment add reports no eligibility
        // value.
        analyticsCallback.onUserPaymentEditError(AddEditMode.Add, code, message, recoupment.takeIf { it }, initialPayment?.token)
    }

    /**
     * The host hears about the new method first, then onCompleted; the update path keeps the same
     * order.
     */
    override fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodAdded(card, paymentMethod)
        listener?.onCompleted()
    }

    override fun onPaymentSetAsDefault(paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodSetAsDefault(paymentMethod)
    }
    //endregion

    //region UPDATE PAYMENT METHOD
    override fun onUpdatePaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onUpdatePaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_edit_network_error)
    }

    override fun onUpdatePaymentMethodNonSpreedlyUnknownError() {
        showError(R.string.sge_error_payment_edit_unknown_error)
    }

    override fun onPaymentMethodUpdated(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodEdited(card, paymentMethod)
        listener?.onCompleted()
    }

    override fun trackPaymentMethodUpdated(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?) {
        analyticsCallback.onUserPaymentEditSuccess(AddEditMode.Edit, eligibleForRecoupment, updatedPaymentMethodToken)
    }

    override fun trackUpdatePaymentMethodError(eligibleForRecoupment: Boolean, updatedPaymentMethodToken: String?, code: Long, message: String?) {
        analyticsCallback.onUserPaymentEditError(AddEditMode.Edit, code, message, eligibleForRecoupment, updatedPaymentMethodToken)
    }
    //endregion

    //region VAULT PAYMENT METHOD
    override fun onRevaultPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onRevaultPaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_edit_network_error)
    }

    override fun onRevaultPaymentMethodUnknownError() {
        showError(R.string.sge_error_payment_edit_unknown_error)
    }

    override fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod) {
        // wasDefault comes from the stored method, and is false when none was passed. Revault and
        // vault results do not call onCompleted.
        listener?.onPaymentMethodRevaulted(card, oldToken, paymentMethod, initialPayment?.isDefault ?: false)
    }

    override fun onVaultPaymentMethodError(errors: List<ApiError>) {
        checkoutErrorReceiver?.showErrors(errors)
    }

    override fun onVaultPaymentMethodNetworkError() {
        showError(R.string.sge_error_payment_vaulting_failure)
    }

    override fun onVaultPaymentMethodNonSpreedlyUnknownError() {
        showError(R.string.sge_error_payment_vaulting_failure)
    }

    override fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod) {
        listener?.onPaymentMethodVaulted(card, paymentMethod)
    }
    //endregion

    //region UI LIFECYCLE
    override fun setStateUpdating() {
        // Each state change is posted to loadingView's queue and skipped if loadingView is null.
        // Updating and adding both show the overlay, and content hides it.
        val view = loadingView
        loadingView?.post(object : Runnable {
            override fun run() {
                view.isVisible = true
            }
        })
    }

    override fun setStateAdding() {
        val view = loadingView
        loadingView?.post(object : Runnable {
            override fun run() {
                view.isVisible = true
            }
        })
    }

    override fun setStateContent() {
        val view = loadingView
        loadingView?.post(object : Runnable {
            override fun run() {
                view.isGone = true
            }
        })
    }

    override fun trackScreenView() {
        // The token comes before the eligibility argument here, unlike the other analytics calls
        // in this fragment.
        analyticsCallback.onScreenShown(addEditMode, initialPayment?.token, initialPayment?.eligibleForRecoupment ?: recoupment)
    }

    override fun onStart() {
        super.onStart()
        // The presenter is bound only while the fragment is started, so its UI callbacks need the
        // views created in onAfterCreateView.
        presenter.bind(this)
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard for whatever view currently has focus in the host activity's window.
        KeyboardUtils.hideKeyboard((view?.context as? Activity)?.window?.currentFocus)
    }

    override fun onStop() {
        // The presenter is unbound before super.onStop, so it stops calling into the fragment
        // before the stop proceeds.
        presenter.unbind()
        super.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //endregion

    companion object {
        /**
         * Lets callers write SdkPaymentMethodsAddEditFragment(mode, method, flag). The three keys
         * must match the property delegates above, and a null method is stored as a null entry.
         */
        @JvmStatic
        operator fun invoke(addEditMode: AddEditMode, paymentMethod: PaymentMethod?, isRecoupment: Boolean): SdkPaymentMethodsAddEditFragment {
            return SdkPaymentMethodsAddEditFragment().apply {
                arguments = bundleOf(
                    "ADD_EDIT_MODE" to addEditMode,
                    "PAYMENT_METHOD" to paymentMethod,
                    "RECOUPMENT" to isRecoupment
                )
            }
        }

        /**
         * Only add and update completions are followed by onCompleted. Set-as-default, revault and
         * vault results arrive through their own callbacks alone.
         */
        interface Listener {
            fun onUserUnauthorized()
            fun onPaymentMethodSetAsDefault(paymentMethod: PaymentMethod)
            fun onPaymentMethodAdded(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodEdited(card: Card, paymentMethod: PaymentMethod)
            fun onPaymentMethodRevaulted(card: Card, oldToken: String?, paymentMethod: PaymentMethod, wasDefault: Boolean)
            fun onPaymentMethodVaulted(card: Card, paymentMethod: PaymentMethod)
            fun onFatalError(error: ApiError)
            fun onNonFatalError(error: ApiError)
            fun onCompleted()
            fun onCancelClicked()
        }
    }
}
