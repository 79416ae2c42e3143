/*
 * Drives the add/edit payment method screen. It loads billing info for a chosen country and pairs
 * it with prefill details, and it builds the Rx streams and subscribers that add, update, revault
 * or vault a card. Billing loads run on the API scheduler and deliver on main, and only the latest
 * load stays subscribed. Save requests go to the view as an action that calls back into this
 * presenter's stream and observer factories. The add/edit mode, set beforehand, decides where the
 * billing names come from.
 */
package com.galrotro.android.payment.mvp

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.payment.BillingDetails
import com.galrotro.android.payment.SupportedCountry
import com.galrotro.android.payment.view.PaymentMethodsAddEditUIView
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payment.AddEditMode
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore
import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.rx.SpreedlyApiSubscriber
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.response.PaymentMethodResponse
import kotlin.Pair
import rx.Observable
import rx.Observer
import rx.Single
import rx.Subscription

class PaymentMethodsAddEditPresenterImpl(
    private val countryDeterminer: CountryDeterminer,
    private val coreGalroTroApi: CoreGalroTroApi,
    val rxSchedulerFactory: RxSchedulerFactory,
    val paymentMethods: RxPaymentMethodsStore,
    val authController: AuthController,
    val logger: Logger,
) : BasePresenter<PaymentMethodsAddEditUIView>(rxSchedulerFactory.main()), PaymentMethodsAddEditPresenter {

    /**
     * Read here only by initBillingInfo, which skips the load when this is true.
     */
    var billingInfoLoaded = false
    /**
     * Defaults to Add. It is read inside the billing stream when the response arrives, so a mode
     * change made before that moment still decides the branch.
     */
    private var addEditMode: AddEditMode = AddEditMode.Add

    fun getAddEditMode() = addEditMode

    override fun setAddEditMode(addEditMode: AddEditMode) {
        this.addEditMode = addEditMode
    }

    /**
     * Loads billing info at most once, with no prefill or ISO code, so the country comes from
     * countryDeterminer.
     */
    override fun initBillingInfo() {
        if (billingInfoLoaded) {
            return
        }

        reloadBillingInfo()
    }

    /**
     * Unlike initBillingInfo, both overloads reload even when billing info is already loaded.
     */
    override fun loadBillingInfo(isoCode: String) {
        reloadBillingInfo(isoCode = isoCode)
    }

    override fun loadBillingInfo(prefillFromPaymentMethod: PaymentMethod?) {
        reloadBillingInfo(prefillFromPaymentMethod = prefillFromPaymentMethod)
    }

    /**
     * Holds the in-flight billing request so that a new reload can cancel it.
     */
    private var billingInfoSub: Subscription? = null

    private fun reloadBillingInfo(
        prefillFromPaymentMethod: PaymentMethod? = null,
        isoCode: String? = null,
    ) {
        // Country precedence is the supported country matching the prefill's country, else the
        // given ISO code, else the device country mapped through CountryToSupportedCountry and
        // CountryToIsoCode. That last branch blocks the calling thread until its first value
        // arrives. For example, loadBillingInfo("DE") with no prefill uses "DE" when matching
        // yields null, and countryDeterminer is never queried.
        val finalCode = SupportedCountry.matching(prefillFromPaymentMethod?.country)?.countryIsoCode ?: isoCode ?: countryDeterminer.country()
            .map(CountryToSupportedCountry)
            .map(CountryToIsoCode)
            .toBlocking()
            .first()

        // Cancels the previous request first, so a slower older response cannot reach the view
        // after a newer one.
        billingInfoSub?.unsubscribe()
        billingInfoSub = coreGalroTroApi.billingInfo(finalCode)
            .flatMap { billingInfoResponse ->
                if (addEditMode == AddEditMode.Add) {
                    // In Add mode the billing response is paired with the signed-in user's names
                    // through BillingInfoWithDetails.
                    authController.authUser()
                        .map(BillingInfoWithDetails(billingInfoResponse))
                } else {
                    // In edit mode the prefill supplies the full address, and a null prefill gives
                    // an empty Option.
                    Single.just(Pair(billingInfoResponse, prefillFromPaymentMethod.toBillingDetails()))
                }
            }
            .subscribeOn(rxSchedulerFactory.api())
            .observeOn(rxSchedulerFactory.main())
            .doOnSubscribe { sendToView(ShowLoadingBillingInfo) }
            .subscribe(BillingInfoSubscriber(this, prefillFromPaymentMethod))
    }

    /**
     * Does no work itself: the view runs the action, which holds this presenter and calls back
     * into the stream and observer methods below.
     */
    override fun saveOrUpdatePayment(
        asDefault: Boolean,
        initialPaymentMethod: PaymentMethod?,
        lastCardNumber: String?,
    ) {
        sendToView(SaveOrUpdatePaymentAction(this, asDefault, initialPaymentMethod, lastCardNumber))
    }

    internal fun addPaymentMethod(
        card: Card,
        asDefault: Boolean,
    ): Observable<Pair<Card, PaymentMethodResponse>> {
        // Emits the card paired with its add response. With asDefault, the set-default call runs
        // only after the add succeeds, and its own result is replaced by the same pair, so
        // subscribers see one type either way. An error from either call ends the stream.
        return paymentMethods.addPaymentMethod(card)
            .map { cardPaymentMethodResponse -> Pair(card, cardPaymentMethodResponse) }
            .flatMap { cardPaymentMethodResponse ->
                if (asDefault) {
                    paymentMethods.setDefaultPaymentMethod(cardPaymentMethodResponse.second.paymentMethod)
                        .map { cardPaymentMethodResponse }
                } else {
                    Observable.just(cardPaymentMethodResponse)
                }
            }
    }

    /**
     * Every observer factory passes the same ApiErrorsResponseApiError class and logger. The add
     * observer also carries asDefault, which AddPaymentMethodNext reads.
     */
    internal fun getAddPaymentMethodObserver(asDefault: Boolean): SpreedlyApiSubscriber<Pair<Card, PaymentMethodResponse>> {
        return AddPaymentMethodObserver(
            presenter = this,
            asDefault = asDefault,
            errorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        )
    }

    internal fun getUpdatePaymentMethodObserver(eligibleForRecoupment: Boolean, token: String?): SpreedlyApiSubscriber<PaymentMethodResponse> {
        return UpdatePaymentMethodObserver(
            presenter = this,
            eligibleForRecoupment = eligibleForRecoupment,
            token = token,
            errorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        )
    }

    internal fun getRevaultPaymentMethodObserver(card: Card, oldToken: String?): SpreedlyApiSubscriber<PaymentMethodResponse> {
        return RevaultPaymentMethodObserver(
            presenter = this,
            card = card,
            oldToken = oldToken,
            errorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        )
    }

    /**
     * Unlike the other factories, this returns a plain Observer of PaymentMethod rather than a
     * SpreedlyApiSubscriber.
     */
    internal fun getVaultPaymentMethodObserver(card: Card): Observer<PaymentMethod> {
        return VaultPaymentMethodObserver(
            presenter = this,
            card = card,
            errorClass = ApiErrorsResponseApiError::class.java,
            logger = logger
        )
    }

    companion object {
        /**
         * Holds the class's simple name, "PaymentMethodsAddEditPresenterImpl".
         */
        internal val TAG = PaymentMethodsAddEditPresenterImpl::class.java.simpleName

        /**
         * A null user gives an empty Option; otherwise only the first and last name are filled.
         */
        fun AuthUser?.toBillingDetails(): Option<BillingDetails> {
            return this.toOption().map { BillingDetails(it.firstName, it.lastName) }
        }

        /**
         * Copies all eight name and address fields, and a null PaymentMethod gives an empty
         * Option.
         */
        fun PaymentMethod?.toBillingDetails(): Option<BillingDetails> {
            return this.toOption().map {
                BillingDetails(
                    it.firstName,
                    it.lastName,
                    it.address1,
                    it.address2,
                    it.city,
                    it.
                    state,
                    it.postalCode,
                    it.country
                )
            }
        }

        /**
         * True when any of the eight billing fields differs. With a null other, every field is
         * compared with null, so it returns true unless all eight receiver fields are null.
         */
        fun PaymentMethod.isChanged(other: PaymentMethod?): Boolean {
            return firstName != other?.firstName
                || lastName != other?.lastName
                || address1 != other?.address1
                || address2 != other?.address2
                || city != other?.city
                || state != other?.state
                || postalCode != other?.postalCode
                || country != other?.country
        }
    }
}
