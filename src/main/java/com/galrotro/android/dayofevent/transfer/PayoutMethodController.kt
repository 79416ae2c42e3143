/*
 * Loads the payout method from the store into a state relay that replays its latest value, and
 * offers a separate one-shot lookup of the active method. The data relay starts as Loading. Each
 * refresh ends the previous load and then pushes Success or Error as the store emits. Errors
 * become Error states, so subscribers of data never see a terminal error.
 */
package com.galrotro.android.dayofevent.transfer

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.rx.util.safeToV2
import com.galrotro.android.rx.util.toV2
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.api.model.sales.PayoutMethod
import com.uber.autodispose.AutoDispose
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers

class PayoutMethodController(private val payoutMethodStore: RxPayoutMethodStore) {
    val data = BehaviorRelay.createDefault<PayoutMethodState>(PayoutMethodState.Loading)
    /**
     * Each emission ends the load started by the previous refresh.
     */
    private val destroy = PublishRelay.create<Unit>()

    fun refresh() {
        // This fires before the new subscription exists, so it only cancels the old load, and the
        // new one waits for the next refresh.
        destroy.accept(Unit)
        payoutMethodStore.payoutMethod()
            .subscribeOn(Schedulers.io())
            .map<PayoutMethodState> { PayoutMethodState.Success(it) }
            .cast(PayoutMethodState::class.java)
            .onErrorReturn { PayoutMethodState.Error(it) }
            .safeToV2(PayoutMethodState.None)
            .`as`(AutoDispose.autoDisposable(destroy.firstElement().ignoreElement()))
            .subscribe(data)
    }

    /**
     * Returns the store's first active payout method. It fails with a timeout if nothing arrives
     * within 30 seconds, or with an error if the stream completes empty.
     */
    fun activePayoutMethod(): Single<PayoutMethod> {
        return payoutMethodStore.activePayoutMethod()
            .toV2()
            .timeout(30, TimeUnit.SECONDS)
            .firstOrError()
    }
}
