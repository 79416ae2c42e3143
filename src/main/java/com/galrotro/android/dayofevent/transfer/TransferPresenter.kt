/*
 * Drives a ticket transfer screen through two public relays that the view observes: one for
 * loading pre-transfer info for a ticket group and quantity, one for sending a transfer. Quantity
 * changes from onQuantitySelected go into a private parameter relay, and the init pipeline turns
 * each new value into a fresh fetch, dropping any fetch still running. sendTransfer publishes
 * Loading, checks for an active payout method first when the request has a price, then sends, and
 * maps each subscriber callback onto a TransferState. The fetch pipeline's subscription lives in a
 * composite that onCleared disposes.
 */
package com.galrotro.android.dayofevent.transfer

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payout.PayoutMethodSuspendedError
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.api.model.error.ApiError
import com.galrotro.api.model.sales.PreTransferInfo
import com.galrotro.api.model.transfers.Transfer
import com.galrotro.api.model.transfers.TransferRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.concurrent.TimeoutException

class TransferPresenter(
    private val marketplaceController: MarketplaceController,
    private val transfersController: SdkTransfersController,
    private val payoutMethodController: PayoutMethodController,
    private val analytics: TransferAnalytics,
    private val logger: Logger,
    ticketGroupId: String
) : ViewModel() {

    sealed class PreTransferState {
        object Loading : PreTransferState()
        data class Success(val preTransferInfo: PreTransferInfo) : PreTransferState()
        data class Error(val throwable: Throwable) : PreTransferState()
    }

    sealed class TransferState {
        // Idle
        object None : TransferState()
        // In progress
        object Loading : TransferState()
        // Authorization error
        object Unauthorized : TransferState()
        // Transfer succeeded
        data class Success(val transfer: Transfer) : TransferState()
        // Specific backend errors returned by an API endpoint
        data class ApiErrors(val errors: List<ApiError>) : TransferState()
        // Generic error/exception
        data class Error(val message: Int) : TransferState()
    }

    private data class PreTransferParams(
        val ticketGroupId: String,
        val quantity: Int = 1,
        val pricePerTicket: BigDecimal = BigDecimal.ZERO
    )

    /**
     * Seeded with quantity 1 and a zero price, so the init pipeline fetches as soon as the
     * presenter is built, and value is never null.
     */
    private val preTransferParams: BehaviorRelay<PreTransferParams> = BehaviorRelay.createDefault(PreTransferParams(ticketGroupId))

    val preTransferState: BehaviorRelay<PreTransferState> = BehaviorRelay.createDefault(PreTransferState.Loading)
    val transferState: BehaviorRelay<TransferState> = BehaviorRelay.createDefault(TransferState.None)

    private val disposables = CompositeDisposable()

    init {
        /**
         * distinctUntilChanged skips a repeated fetch when the same parameters arrive again, so
         * selecting quantity 2 twice fetches once. Loading is published on the io thread before
         * each fetch. Errors are mapped to Error states, so one failed fetch does not end the
         * stream.
         */
        preTransferParams.distinctUntilChanged()
            .observeOn(Schedulers.io())
            .switchMapSingle { params ->
                preTransferState.accept(PreTransferState.Loading)
                // Only the first emission of the controller's stream is used. If that stream
                // completes without emitting, firstOrError fails, and the failure becomes an Error
                // state.
                marketplaceController
                    .preTransferInfo(params.ticketGroupId, params.quantity)
                    .toV2()
                    .firstOrError()
                    .map<PreTransferState> { PreTransferState.Success(it) }
                    .onErrorReturn { PreTransferState.Error(it) }
            }
            .subscribe(preTransferState::accept)
            .also { disposables.add(it) }
    }

    /**
     * Disposing stops a pending pre-transfer fetch from updating the relay after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun onQuantitySelected(quantity: Int) {
        // Keeps the ticket group id and price and changes only the quantity, which triggers a new
        // fetch through the init pipeline.
        preTransferParams.value?.copy(quantity = quantity)?.let { preTransferParams.accept(it) }
    }

    fun sendTransfer(request: TransferRequest, data: TicketScreenData) {
        // Loading is published synchronously, before any network work starts.
        transferState.accept(TransferState.Loading)

        // A priced transfer is a sale and needs an active payout method first
        val requiresPayoutMethod = request.pricePerTicket != null

        val observable =
            if (requiresPayoutMethod) {
                // The send starts only after activePayoutMethod emits. If that check fails, the
                // send is skipped and the failure reaches the onError handler below.
                payoutMethodController
                    .activePayoutMethod()
                    .flatMapObservable { _ -> transfersController.send(request).toV2() }
            } else {
                transfersController.send(request).toV2()
            }

        observable
            .subscribe(GalroTroSubscriber2.builder<Transfer>(TAG, logger)
                .onAnalyticsSuccess { result -> analytics.onCreateSuccess(result, data) }
                .onAnalyticsError { code, message -> analytics.onCreateError(code, message, request, data) }
                .onUnauthorized(true) { transferState.accept(TransferState.Unauthorized) }
                .onApiErrorsWithErrors(true) { _, errors -> transferState.accept(TransferState.ApiErrors(errors)) }
                .onNext { result -> transferState.accept(TransferState.Success(result)) }
                .onError(true) { throwable ->
                    val message = when {
                        // Checks the throwable and its direct cause only. A timeout is shown as
                        // having no active payout method, and a suspended payout method gets its
                        // own message. Anything else is reported as a network issue.
                        throwable is TimeoutException || throwable.cause is TimeoutException -> R.string.sg_payout_no_active_payout
                        throwable is PayoutMethodSuspendedError || throwable.cause is PayoutMethodSuspendedError -> R.string.sg_error_payout_method_suspended_transfer
                        else -> R.string.sg_error_network_issue
                    }

                    transferState.accept(TransferState.Error(message))
                }
                .build()
            )
    }

    companion object {
        private val TAG = TransferPresenter::class.java.simpleName
    }
}
