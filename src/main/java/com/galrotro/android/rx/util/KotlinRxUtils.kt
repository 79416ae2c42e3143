package com.galrotro.android.rx.util

import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import rx.Observable

/** Filters out all null values from this observable */
fun <T : Any> Observable<T?>.notNull(): Observable<T> = filter { it != null }.map { it!! }

/** Converts the [rx.Observable] to an [io.reactivex.Observable] */
fun <T> Observable<T>.toV2(): io.reactivex.Observable<T> = RxJavaInterop.toV2Observable(this)

/** Converts the [rx.Single] to an [io.reactivex.Single] */
fun <T> rx.Single<T>.toV2(): Single<T> = RxJavaInterop.toV2Single(this)

/**
 * Immediately after RxJava emits data from this observable, if the data emitted is `null` we will
 * map to [fallback] to stop crashes
 */
fun <T> rx.Observable<out T?>.safeToV2(fallback: T): io.reactivex.Observable<T> {
  // Nulls are swapped for fallback before crossing to RxJava 2, which rejects null emissions.
  return this.map { t -> t ?: fallback }.toV2()
}

/** Emits [update] applied to the current value if the relay has one, otherwise emits [o] */
fun <T> BehaviorRelay<T>.setOrUpdateValue(o: T, update: (T) -> T) {
  // The hasValue() check guards the !! below, so update only runs on an existing value; an empty
  // relay receives o instead.
  accept(if (hasValue()) {
    update(value!!)
  } else o)
}

/**
 * Observes on [scheduler] until [observableSource] emits, and disposes automatically with [scopeProvider].
 */
fun <T> io.reactivex.Observable<T>.smartDisposeForScope(
    observableSource: ObservableSource<*>,
    scopeProvider: ScopeProvider,
    scheduler: Scheduler = AndroidSchedulers.mainThread()
): ObservableSubscribeProxy<T> {
  // Because takeUntil sits after observeOn, items still queued on scheduler are dropped once
  // observableSource emits.
  return observeOn(scheduler)
      .takeUntil(observableSource)
      .`as`(AutoDispose.autoDisposable(scopeProvider))
}
