/*
 * Implements the payout method store over the API client and caches every fetched or saved method
 * in a BehaviorRelay that activePayoutMethod listens to. Each public call first waits up to 10
 * seconds for network connectivity, does its work on the api scheduler and delivers results on the
 * main scheduler. Adding or editing first vaults the bank account through PaymentMethodsStore,
 * then copies the returned token into the request before sending it. The saved method is pushed
 * into the relay, so a running activePayoutMethod poll can finish.
 */
package com.galrotro.android.sdk.payout;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.RxPoll;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.util.RxponentialBackoff;
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore;
import com.galrotro.android.sdk.payout.utilities.SdkPayoutMethodUtil;
import com.galrotro.api.model.sales.PayoutMethod;
import com.galrotro.api.model.sales.PayoutMethodRequest;
import com.galrotro.api.model.sales.PayoutMethodStatus;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class RxPayoutMethodStoreImpl implements RxPayoutMethodStore {
    private static final TimeUnit POLLING_UNIT = TimeUnit.SECONDS;
    private static final TimeUnit BACKOFF_UNIT = POLLING_UNIT;

    /**
     * Holds the latest fetched or saved method, which is null when the server returned none. A new
     * subscriber receives that latest value at once, on subscription.
     */
    private final BehaviorRelay<PayoutMethod> payoutMethodRelay = BehaviorRelay.create();

    /**
     * Receives errors that end the polling chain in activePayoutMethod. A PublishRelay keeps
     * nothing, so only subscribers present when the error occurs see it.
     */
    PublishRelay<Throwable> pollingExceptionRelay = PublishRelay.create();
    private final CoreGalroTroApi api;
    private final NetworkStatusService network;
    private final RxSchedulerFactory rxSchedulerFactory;
    private final PaymentMethodsStore paymentMethodsStore;

    public RxPayoutMethodStoreImpl(CoreGalroTroApi api,
                                   NetworkStatusService network,
                                   RxSchedulerFactory rxSchedulerFactory, PaymentMethodsStore paymentMethodsStore) {
        this.api = api;
        this.network = network;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.paymentMethodsStore = paymentMethodsStore;
    }

    @Override
    public Observable<PayoutMethod> payoutMethod() {
        return networkConnectedWithTimeout()
                .flatMap(__ -> api.payoutMethods().toObservable())
                .map(response -> {
                    // An absent or empty list maps to null rather than to an error. When several
                    // methods come back, only the first is kept.
                    List<PayoutMethod> responsePayoutMethods = response.getPayoutMethods();
                    return responsePayoutMethods == null || responsePayoutMethods.isEmpty() ? null : response.getPayoutMethods().get(0);
                })
                .observeOn(rxSchedulerFactory.main())
                .doOnNext(payoutMethodRelay);
    }

    // Polls the payout method until it becomes active or suspended; a suspended method ends in an error.
    @Override
    public Observable<PayoutMethod> activePayoutMethod() {
        // amb mirrors whichever filtered branch emits first, so the first ACTIVE or SUSPENDED
        // value in the relay decides the outcome, and later values pass only from that branch.
        // Because the relay replays its latest value, a cached method that is already ACTIVE or
        // SUSPENDED satisfies it immediately. The trailing flatMap turns a SUSPENDED winner into
        // PayoutMethodSuspendedError and passes an ACTIVE one through.
        Observable<PayoutMethod> terminator = Observable.amb(
                payoutMethodRelay
                        .filter(payoutMethod -> payoutMethod != null)
                        .filter(payoutMethod -> payoutMethod.getStatus() == PayoutMethodStatus.ACTIVE),

                payoutMethodRelay
                        .filter(payoutMethod -> payoutMethod != null)
                        .filter(payoutMethod -> payoutMethod.getStatus() == PayoutMethodStatus.SUSPENDED)
        );

        final int maxRetries = 5;

        // startWith runs the polling stream to completion before subscribing to terminator.
        // Polling emits nothing itself and only fills the relay through payoutMethod's doOnNext,
        // and takeUntil stops it once terminator fires. The replayed match is then emitted. A
        // fetch that still fails after backoff becomes null, so one failed poll does not end the
        // loop.
        return terminator.startWith(Observable.just(0)
                .subscribeOn(rxSchedulerFactory.api())
                .flatMap((startTime) -> payoutMethod()
                        .compose(RxponentialBackoff.backoff(3, BACKOFF_UNIT, 3))
                        .onErrorResumeNext(Observable.just(null))
                )
                .compose(RxPoll.poll(maxRetries, 3, POLLING_UNIT, rxSchedulerFactory.api()))
                .observeOn(rxSchedulerFactory.main())
                .doOnError(pollingExceptionRelay)
                .flatMap(payoutMethod -> Observable.<PayoutMethod>empty())
                .takeUntil(terminator)
        ).flatMap(payoutMethod -> payoutMethod.getStatus() == PayoutMethodStatus.SUSPENDED ?
                Observable.error(new PayoutMethodSuspendedError()) :
                Observable.just(payoutMethod)
        );
    }

    @Override
    public Observable<PayoutMethod> addPayoutMethod(PayoutMethodRequest request) {
        // The vault call runs synchronously on the api scheduler. If it throws, the stream ends
        // with onError and no request is sent. The token must be on the request before the API
        // call.
        return networkConnectedWithTimeout()
                .observeOn(rxSchedulerFactory.api())
                .map(__ -> paymentMethodsStore.vaultBankAccount(SdkPayoutMethodUtil.toSpreedlyBankAccount(request), request.getDateOfBirth()))
                .map(paymentMethod -> {
                    // Mutates the caller's request in place, and that same object is then sent to
                    // addPayoutMethod.
                    request.setToken(paymentMethod.getToken());
                    return request;
                })
                .flatMap(req -> api.addPayoutMethod(req).toObservable())
                .map(response -> response.getPayoutMethod())
                .observeOn(rxSchedulerFactory.main())
                .doOnNext(payoutMethodRelay);
    }

    @Override
    public Observable<PayoutMethod> editPayoutMethod(PayoutMethod payoutMethod, PayoutMethodRequest request) {
        // Same flow as addPayoutMethod, except that the request targets the existing method
        // through payoutMethod.getId().
        return networkConnectedWithTimeout()
                .observeOn(rxSchedulerFactory.api())
                .map(__ -> paymentMethodsStore.vaultBankAccount(SdkPayoutMethodUtil.toSpreedlyBankAccount(request), request.getDateOfBirth()))
                .map(paymentMethod -> {
                    request.setToken(paymentMethod.getToken());
                    return request;
                })
                .flatMap(req -> api.editPayoutMethod(payoutMethod.getId(), req).toObservable())
                .map(response -> response.getPayoutMethod())
                .observeOn(rxSchedulerFactory.main())
                .doOnNext(payoutMethodRelay);
    }

    /**
     * Emits once connectivity is reported within 10 seconds. The observeOn moves the following
     * steps, such as the API call or the blocking vault call, onto the api scheduler.
     */
    private Observable<NetworkStatus> networkConnectedWithTimeout() {
        return network.connectedWithTimeout(10, TimeUnit.SECONDS)
                .observeOn(rxSchedulerFactory.api());
    }
}
