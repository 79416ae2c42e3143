/*
 * Wraps each blocking PaymentMethodsStore call in an RxJava Observable that runs on the background
 * scheduler and delivers on the foreground scheduler. Every call is deferred with fromCallable, so
 * the store is not touched until subscription, and an exception thrown by the store reaches
 * subscribers as onError. The sandbox lambda is read inside the callables at subscription time, so
 * a changed flag applies to the next subscription. Revaulting chains an add and a delete of the
 * old method.
 */
package com.galrotro.android.sdk.payment

import com.galrotro.android.sdk.payment.model.Card
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.ChangeDefaultPaymentMethodResponse
import com.galrotro.api.model.response.DeletePaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodResponse
import com.galrotro.api.model.response.PaymentMethodsResponse
import rx.Observable
import rx.Scheduler

internal class RxPaymentMethodsStoreImpl(
    private val backgroundScheduler: Scheduler,
    private val foregroundScheduler: Scheduler,
    private val paymentMethodsStore: PaymentMethodsStore,
    private val isInSandboxMode: () -> Boolean,
) : RxPaymentMethodsStore {

    /**
     * Emits one list, the stored response's paymentMethods, or an empty list when that field is
     * null. The map also runs on the background thread.
     */
    override fun list(): Observable<List<PaymentMethod>> =
        Observable.fromCallable {
            paymentMethodsStore.getStoredPayments(isInSandboxMode())
        }.map { it.paymentMethods.orEmpty() }
            .subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    /**
     * Emits the store's response unchanged. revaultPaymentMethod reuses this Observable as its
     * first step.
     */
    override fun addPaymentMethod(card: Card): Observable<PaymentMethodResponse> =
        Observable.fromCallable {
            paymentMethodsStore.add(card, isInSandboxMode())
        }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    override fun vaultCard(card: Card): Observable<PaymentMethod?> =
        Observable.fromCallable {
            // Unlike the other store calls, vaultCard gets no sandbox flag, and the emitted method
            // may be null.
            paymentMethodsStore.vaultCard(card)
        }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    override fun setDefaultPaymentMethod(paymentMethod: PaymentMethod): Observable<ChangeDefaultPaymentMethodResponse> =
        Observable.fromCallable {
            paymentMethodsStore.setDefaultPayment(paymentMethod, isInSandboxMode())
        }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    override fun updatePaymentMethod(paymentMethod: PaymentMethod): Observable<PaymentMethodResponse> =
        Observable.fromCallable {
            paymentMethodsStore.update(paymentMethod, isInSandboxMode())
        }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    /**
     * The observeOn(backgroundScheduler) is needed because addPaymentMethod already delivers on
     * the foreground scheduler; without it the delete would run on the foreground thread. If the
     * add fails, the stream errors and no delete is attempted.
     */
    override fun revaultPaymentMethod(
        card: Card,
        oldPaymentMethod: PaymentMethod
    ): Observable<PaymentMethodResponse> =
        addPaymentMethod(card)
            .observeOn(backgroundScheduler)
            .flatMap { response ->
                // A failed delete of the old method still yields the newly added one
                Observable.fromCallable {
                    // The delete's own DeletePaymentMethodResponse is discarded; only the earlier
                    // add response is passed on.
                    paymentMethodsStore.delete(oldPaymentMethod, isInSandboxMode())
                }.map { response }
                    .onErrorResumeNext { Observable.just(response) }
            }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    override fun delete(paymentMethod: PaymentMethod): Observable<DeletePaymentMethodResponse> =
        Observable.fromCallable {
            paymentMethodsStore.delete(paymentMethod, isInSandboxMode())
        }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)

    /**
     * Emits the store's whole PaymentMethodsResponse, unlike list, which unwraps it to its
     * paymentMethods.
     */
    override fun upgradeToRecoupment(method: PaymentMethod): Observable<PaymentMethodsResponse> =
        Observable.fromCallable {
            paymentMethodsStore.upgradePaymentToRecoupment(method, isInSandboxMode())
        }.subscribeOn(backgroundScheduler)
            .observeOn(foregroundScheduler)
}
