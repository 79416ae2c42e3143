/*
 * Sends accept and decline requests for incoming ticket transfers and publishes which transfer ids
 * are waiting on a response. accept and decline each check the other's pending list, so one
 * transfer can't be accepted and declined at the same time, and a repeated call while a request is
 * pending is ignored. Each request finds the action URL, calls transferSaleAction on the api
 * scheduler and delivers the result on the main thread. It then reports analytics, logs out on an
 * unauthorized response and tells the listener. Its final step removes the id from the pending
 * list and the disposable map and republishes the model.
 */
package com.galrotro.android.dayofevent.mytickets

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentTransferIncoming
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.model.transfers.Transfer
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class MyTicketsTransferAcceptController(
    val coreGalroTroApi: CoreGalroTroApi,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val logger: Logger,
    val analytics: TransferAcceptDeclineAnalytics,
    val authLoginController: DayOfEventCompatAuthLoginController,
) {

    interface Listener {

        fun openPaidTransferAccept(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferAcceptSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferAcceptError(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineSuccess(content: MyTicketsBuzzfeedContentTransferIncoming)
        fun onTransferDeclineError(content: MyTicketsBuzzfeedContentTransferIncoming)
    }

    data class Model(
        val pendingAccepts: List<String> = emptyList(),
        val pendingDeclines: List<String> = emptyList(),
    )

    /**
     * Starts with an empty Model, so model.value is non-null when the let blocks below copy it,
     * and new subscribers get the current pending state at once.
     */
    private val model = BehaviorRelay.createDefault(Model())
    fun model(): Observable<Model> = model

    /**
     * Holds the subscription of each in-flight request keyed by transfer id; the request's
     * andFinally step removes the entry.
     */
    val map = mutableMapOf<String, Disposable>()

    /**
     * These mutable lists are the source of truth; each change is pushed into the relay by copying
     * them into the current Model.
     */
    val pendingAccepts = mutableListOf<String>()
    val pendingDeclines = mutableListOf<String>()

    fun accept(content: MyTicketsBuzzfeedContentTransferIncoming, listener: Listener) {
        val data = content.data
        val transferId = data.transferId

        // While a decline for this id is pending, accept returns without calling the listener.
        if (pendingDeclines.contains(transferId)) {
            return
        }

        // A transfer with a payment is not accepted here; the listener opens the paid flow, and no
        // pending state or request is created.
        if (data.payment != null) {
            listener.openPaidTransferAccept(content)
            return
        }

        // A second accept for an id already pending does nothing, so repeated taps send one
        // request.
        if (!pendingAccepts.contains(transferId)) {
            pendingAccepts.add(transferId)
            model.value?.let { model.accept(it.copy(pendingAccepts = pendingAccepts)) }

            // Resolving the URL inside fromCallable means a missing ACCEPT action throws within
            // the stream and reaches onError and the listener, not the caller.
            map[transferId] = Observable.fromCallable {
                data.urlForAction(MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.ACCEPT)
            }.flatMap { uri ->
                coreGalroTroApi.transferSaleAction(uri).toObservable().toV2()
            }.map { result ->
                result.transfer
            }.subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    GalroTroSubscriber2.builder<Transfer>(TAG, logger)
                        .onAnalyticsSuccess {
                            analytics.onTransferAcceptSuccess(false)
                            analytics.trackerAcceptSuccess(it)
                        }
                        .onAnalyticsError { errorCode, errorMessage ->
                            analytics.onTransferAcceptError(false)
                            analytics.trackerAcceptError(data, errorCode, errorMessage)
                        }
                        .onUnauthorized(true) {
                            // An unauthorized response logs the user out through
                            // authLoginController.
                            authLoginController.logOut(true)
                        }
                        .onNext {
                            listener.onTransferAcceptSuccess(content)
                        }
                        .onError(true) {
                            listener.onTransferAcceptError(content)
                        }
                        .andFinally {
                            // Runs after success or error, so the id can be retried and the model
                            // stops listing it as pending.
                            pendingAccepts.remove(transferId)
                            map.remove(transferId)
                            model.value?.let { model.accept(it.copy(pendingAccepts = pendingAccepts)) }
                        }
                )
        }
    }

    fun decline(content: MyTicketsBuzzfeedContentTransferIncoming, listener: Listener) {
        val data = content.data
        val transferId = data.transferId

        // Mirrors the guard in accept: a pending accept for this id blocks the decline silently.
        if (pendingAccepts.contains(transferId)) {
            return
        }

        if (!pendingDeclines.contains(transferId)) {
            pendingDeclines.add(transferId)
            model.value?.let { model.accept(it.copy(pendingDeclines = pendingDeclines)) }

            // Same pipeline as accept, but resolves the DECLINE action URL, so a missing one also
            // surfaces through onError.
            map[transferId] = Observable.fromCallable {
                data.urlForAction(MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type.DECLINE)
            }.flatMap { uri ->
                coreGalroTroApi.transferSaleAction(uri).toObservable().toV2()
            }.map { result ->
                result.transfer
            }.subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    GalroTroSubscriber2.builder<Transfer>(TAG, logger)
                        .onAnalyticsSuccess {
                            analytics.onTransferDeclineSuccess(false)
                            analytics.trackerDeclineSuccess(it)
                        }
                        .onAnalyticsError { errorCode, errorMessage ->
                            analytics.onTransferDeclineError(false)
                            analytics.trackerDeclineError(data, errorCode, errorMessage)
                        }
                        .onUnauthorized(true) {
                            authLoginController.logOut(true)
                        }
                        .onNext {
                            listener.onTransferDeclineSuccess(content)
                        }
                        .onError(true) {
                            listener.onTransferDeclineError(content)
                        }
                        .andFinally {
                            // Clears the pending decline after either outcome so a later accept or
                            // decline for this id is allowed.
                            pendingDeclines.remove(transferId)
                            map.remove(transferId)
                            model.value?.let { model.accept(it.copy(pendingDeclines = pendingDeclines)) }
                        }
                )
        }
    }

    /**
     * Uses the first action whose type matches. If actions is null, nothing matches, or the match
     * has no meta or url, it throws IllegalStateException, for example "No DECLINE action".
     */
    private fun MyTicketsBuzzfeedContentTransferIncoming.Data.urlForAction(
        type: MyTicketsBuzzfeedContentTransferIncoming.Data.Action.Type
    ): String {
        return actions?.find { it.type == type }
            ?.meta
            ?.url
            ?: error("No ${type.name} action")
    }

    companion object {

        /**
         * Tag passed to each GalroTroSubscriber2 for its logging.
         */
        private val TAG = MyTicketsTransferAcceptController::class.java.simpleName
    }
}
