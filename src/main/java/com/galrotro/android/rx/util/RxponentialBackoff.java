package com.galrotro.android.rx.util;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Adds RX support for backoff in case of failed responses. Useful for retry or polling operations
 * that fail
 */
public class RxponentialBackoff {

    /**
     * Transformer that retries Observables on exception using a growing backoff timeout
     *
     * @param baseIntervalMs The base interval between retries, in the given time unit
     * @param timeUnit       Timeunit to use when instantiating the retry subscription
     * @param maxAttempts    The maximum amount of retries, unlimited if zero or less
     * @param <T>            The generic type of the subscription
     * @return a transformer function that when applied retries the subscription with backoff
     */
    public static <T> Observable.Transformer<T, T> backoff(final long baseIntervalMs, final TimeUnit timeUnit, int maxAttempts) {
        return backoff(baseIntervalMs, timeUnit, maxAttempts, Schedulers.immediate());
    }

    /**
     * Transformer that retries Observables on exception using a growing backoff timeout
     *
     * @param baseIntervalMs The base interval between retries, in the given time unit
     * @param timeUnit       Timeunit to use when instantiating the retry subscription
     * @param maxAttempts    The maximum amount of retries, unlimited if zero or less
     * @param scheduler      The Scheduler to resubscribe on
     * @param <T>            The generic type of the subscription
     * @return a transformer function that when applied retries the subscription with backoff
     */
    public static <T> Observable.Transformer<T, T> backoff(final long baseIntervalMs, final TimeUnit timeUnit, int maxAttempts, Scheduler scheduler) {
        return observable -> observable.retryWhen(
            retryFunc(baseIntervalMs, timeUnit, maxAttempts),
            scheduler
        );
    }

    /**
     * When the retries are used up, the last error is passed on to the subscriber. Unlimited is
     * simulated with Integer.MAX_VALUE attempts.
     */
    private static Func1<? super Observable<? extends Throwable>, ? extends Observable<?>> retryFunc(final long baseIntervalMs, final TimeUnit timeUnit, int maxAttempts) {
        return attempts ->
            attempts
                .zipWith(
                    Observable.range(1, maxAttempts <= 0 || maxAttempts == Integer.MAX_VALUE ? Integer.MAX_VALUE : maxAttempts + 1),
                    (Func2<Throwable, Integer, Observable<Integer>>) (e, i) ->
                        maxAttempts > 0 && i > maxAttempts ? Observable.<Integer>error(e) : Observable.just(i))
                .flatMap((Func1<Observable<Integer>, Observable<Integer>>) o -> o)
                .flatMap((Func1<Integer, Observable<?>>) i -> {
                    // interval grows with the square of the attempt number
                    long intervalMs = baseIntervalMs * i * i;

                    // A product that wraps negative is clamped to the longest possible wait. Other
                    // wrapped values are not caught here.
                    if (intervalMs < 0) { //overflow
                        intervalMs = Long.MAX_VALUE;
                    }

                    // The timer emits once, and that emission triggers the resubscribe. On the
                    // immediate scheduler, the wait blocks the thread that delivered the error.
                    return Observable.timer(intervalMs, timeUnit, Schedulers.immediate());
                });
    }
}
