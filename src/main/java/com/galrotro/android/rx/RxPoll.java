package com.galrotro.android.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;

public final class RxPoll {

  /**
   * Returns an {@link rx.Observable.Transformer} to be used to poll an Observable at a specified interval based
   * on a linearly increasing back-off time.
   *
   * @param maxNumberOfPolls the maximum number of times that we want to poll the endpoint
   * @param period           the length of time that we want to back off by. The first call will occur at {@code period}, the second at 2 *
   *                         {@code period}, ..., etc.
   * @param timeUnit         the unit of time to use with {@code period}
   * @param scheduler        the {@link Scheduler} to use to periodically poll the Observable
   * @param <T>              the emission type of the transformed Observable
   * @return the transformed observable
   */
  public static <T> Observable.Transformer<T, T> poll(int maxNumberOfPolls, long period, TimeUnit timeUnit, Scheduler scheduler) {
    // Each completion of the source is paired with the next timer, and the source is resubscribed
    // when that timer fires. All timers start together, so with period 2s and 3 polls the repeats
    // happen 2, 4 and 6s from the start, not 2s after each poll. With 0 polls there is no repeat.
    return observable -> observable.repeatWhen(notifications -> notifications
        .zipWith(Observable
                .range(1, maxNumberOfPolls)
                .flatMap(i -> Observable.timer(period * i, timeUnit, scheduler)),
            (v, i) -> i));
  }
}
