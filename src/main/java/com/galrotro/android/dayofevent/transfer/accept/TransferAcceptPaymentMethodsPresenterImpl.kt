/*
 * Keeps the payment-method list for the transfer-accept screen and turns it into a view state. A
 * request looks up the auth user and, if there is one, takes the store's first list. Content and
 * errors sit in two behavior relays that start combines with auth updates into one state sent to
 * the view. delete and setDefault mark a token as loading, call the store, and on completion patch
 * the local list through remove or update, which then reload. API errors post one error per entry,
 * while other failures post a string-resource message.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsUiView.State
import com.galrotro.android.rx.Request
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.modular2.base.GalroTroErrorSubscriber2
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.java.util.Tuple3
import rx.Observable
import rx.Single
import rx.functions.Func3
import java.util.Collections

internal class TransferAcceptPaymentMethodsPresenterImpl constructor(
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val authController: AuthController,
    private val paymentMethodsStore: RxPaymentMethodsStore,
    private val logger: Logger
) : TransferAcceptPaymentMethodsPresenter(rxSchedulerFactory) {

    /**
     * A null value means nothing is loaded yet, which the state mapping shows as Loading, or Error
     * if an error is present.
     */
    private val contentRelay = BehaviorRelay.create<List<PaymentMethod>?>(null as List<PaymentMethod>?)
    /**
     * A null value means no error, and reload resets it to null.
     */
    private val errorRelay = BehaviorRelay.create<PaymentMethodsError?>(null as PaymentMethodsError?)
    /**
     * Each ApiError is pushed in turn, so the relay ends up holding only the last one.
     */
    private val apiErrorAction = { _: ApiErrorsResponseApiError, errors: List<ApiError> ->
        errors.forEach {
            errorRelay.call(PaymentMethodsError(null, it))
        }
        Unit
    }
    /**
     * Holds the tokens of methods with a pending delete or set-default call. Each state gets a
     * copy, so later changes to the set do not alter states already sent to the view.
     */
    private val loadingTokens = Collections.synchronizedSet(mutableSetOf<String>())
    /**
     * With no user the request yields null instead of calling the store. take(1) means each
     * execute reads only the store's first list.
     */
    private val request: Request<List<PaymentMethod>> = RequestImpl(
        authController.authUser().flatMap {
            if (it == null) {
                Single.just(null)
            } else {
                paymentMethodsStore.list().take(1).toSingle()
            }
        },
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main()
    )

    init {
        // Results go straight into the content relay, so a null result shows as Loading unless the
        // user is logged out.
        request.result().subscribe(contentRelay)
        // API errors go through apiErrorAction, and any other failure shows the generic loading
        // message.
        request.errors()
            .toV2()
            .subscribe(
                GalroTroErrorSubscriber2.builder(TransferAcceptPaymentMethodsPresenterImpl::class.java.simpleName, logger)
                    .onApiErrorsWithErrors(true, apiErrorAction)
                    .onError(true) { onGeneralError(R.string.sg_payment_methods_error_loading) }
                    .build()
            )
    }

    override fun start() {
        super.start()

        Observable.combineLatest(
            contentRelay,
            errorRelay.distinctUntilChanged(),
            authController.authUserUpdates(),
            Func3 { paymentMethods: List<PaymentMethod>?, error: PaymentMethodsError?, user: AuthUser? ->
                Tuple3(paymentMethods, error, user)
            }
        )
            .compose(bindToLifecycle())
            .onBackpressureLatest()
            .observeOn(rxSchedulerFactory.main())
            .map { (paymentMethods, error, user) ->
                when {
                    // A logged-out user wins over any content or error.
                    user == null -> State.LoggedOut()
                    // For example, no list plus an error gives Error, and no list without an error
                    // gives Loading.
                    paymentMethods == null -> if (error == null) State.Loading() else State.Error(error)
                    paymentMethods.isEmpty() -> if (error == null) State.Empty() else State.Error(error)
                    else -> if (error == null) State.Content(paymentMethods, loadingTokens.toMutableSet()) else State.ContentAndError(paymentMethods, loadingTokens.toMutableSet(), error)
                }
            }
            .distinctUntilChanged()
            .subscribe { state -> getView()?.setState(state) }

        // Each auth change fetches again but keeps the current error visible.
        authController.authUserUpdates()
            .compose(bindToLifecycle())
            .subscribe {
                reloadKeepError()
            }
    }

    fun reload() {
        // Clearing first stops an old error from sticking to the fresh result.
        errorRelay.call(null)
        request.execute()
    }

    override fun add(paymentMethod: PaymentMethod) {
        // Does nothing if no list has been loaded yet.
        contentRelay.value?.let { value ->
            loadingTokens.remove(paymentMethod.token)
            // Works on copies so that lists already sent keep their isDefault flags, which lets
            // distinctUntilChanged see the change.
            val list = value.map { it.copy() }.toMutableList()
            if (paymentMethod.isDefault) {
                list.forEach {
                    it.isDefault = false
                }
            }

            list.add(paymentMethod)
            contentRelay.call(list)
            // Fetches again to check the local patch against the store.
            reload()
        }
    }

    fun update(paymentMethod: PaymentMethod) {
        contentRelay.value?.let { value ->
            loadingTokens.remove(paymentMethod.token)
            val list = value.map { it.copy() }.toMutableList()
            // If the token is not in the list, nothing is replaced, but the default check below
            // still runs.
            val index = list.indexOfFirst { it.token == paymentMethod.token }
            if (index >= 0) {
                if (paymentMethod.isDefault) {
                    list.forEach {
                        it.isDefault = false
                    }
                }
                list[index] = paymentMethod
            }
            // Make sure one payment method is always marked as default
            if (list.isEmpty() || !list.any { it.isDefault }) {
                // For example, with [A, B] and neither marked default, A becomes default. An empty
                // list stays empty.
                list.firstOrNull()?.let { it.isDefault = true }
            }
            contentRelay.call(list)
            reload()
        }
    }

    fun remove(token: String?) {
        contentRelay.value?.let { value ->
            loadingTokens.remove(token)
            // A null token removes only entries whose token is also null.
            val list = value.filterNot { it.token == token }.map { it.copy() }.toMutableList()
            // Make sure one payment method is always marked as default
            if (list.isEmpty() || !list.any { it.isDefault }) {
                list.firstOrNull()?.let { it.isDefault = true }
            }
            contentRelay.call(list)
            reload()
        }
    }

    override fun delete(paymentMethod: PaymentMethod) {
        loadingTokens.add(paymentMethod.token)
        // Re-emit the current content so the loading token is shown
        contentRelay.call(contentRelay.value)

        // On failure the token leaves the loading set and an error is posted. On success the
        // method is removed locally, which also reloads.
        paymentMethodsStore.delete(paymentMethod)
            .toV2()
            .subscribe(
                GalroTroSubscriber2.builder<DeletePaymentMethodResponse>(TransferAcceptPaymentMethodsPresenterImpl::class.java.simpleName, logger)
                    .onApiErrors(false) { loadingTokens.remove(paymentMethod.token) }
                    .onApiErrorsWithErrors(true, apiErrorAction)
                    .onError(false) { loadingTokens.remove(paymentMethod.token) }
                    .onError(true) { onGeneralError(R.string.sg_payment_methods_error_delete) }
                    .onCompleted { remove(paymentMethod.token) }
                    .build()
            )
    }

    override fun setDefault(paymentMethod: PaymentMethod) {
        loadingTokens.add(paymentMethod.token)
        // Re-emit the current content so the loading token is shown
        contentRelay.call(contentRelay.value)

        // On success the chosen method is passed to update with isDefault set, which clears the
        // flag on every other entry.
        paymentMethodsStore.setDefaultPaymentMethod(paymentMethod)
            .toV2()
            .subscribe(
                GalroTroSubscriber2.builder<ChangeDefaultPaymentMethodResponse>(TransferAcceptPaymentMethodsPresenterImpl::class.java.simpleName, logger)
                    .onApiErrors(false) { loadingTokens.remove(paymentMethod.token) }
                    .onApiErrorsWithErrors(true, apiErrorAction)
                    .onError(false) { loadingTokens.remove(paymentMethod.token) }
                    .onError(true) { onGeneralError(R.string.sg_payment_methods_error_set_default) }
                    .onCompleted { update(paymentMethod.copy(isDefault = true)) }
                    .build()
            )
    }

    /**
     * Unlike reload, this leaves errorRelay as it is.
     */
    private fun reloadKeepError() {
        request.execute()
    }

    private fun onGeneralError(messageRes: Int) {
        // Posts a message resource with no ApiError, the counterpart of the entries built by
        // apiErrorAction.
        errorRelay.call(PaymentMethodsError(messageRes, null))
    }
}
