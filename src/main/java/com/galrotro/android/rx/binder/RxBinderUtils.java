package com.galrotro.android.rx.binder;

import rx.Observable;
import rx.functions.Action0;

public final class RxBinderUtils {

    /**
     * A convenience method for rebinding a previously bound Observable, or falling back to the provided Observable
     * if the previous request cache has been dumped
     *
     * @param rxBinder          RxBinder in question
     * @param pauseStateProvider pauseStateProvider in question
     * @param stateCallback     the state callback to bindCallback to
     * @param observableProvider provides the observable to rebind to if previous request cache has been dumped
     * @param bind Callback for rebinding. Subscriptions should be created here
     * @param <T>               the type of Observable
     */
    public static <T> void rebind(RxBinder rxBinder, final PauseStateProvider pauseStateProvider,
                                  final RxBinder.StateCallbackIdHolder stateCallback,
                                  final ObservableProvider<T> observableProvider, OnBind<T> bind) {
        // With -1 there is nothing to rebind. onBind is not called, and the provider is not asked
        // for an observable.
        if (stateCallback.id != -1) {
            bind.onBind(observableProvider
                    .provideObservable()
                    .compose(rxBinder.rebind(stateCallback.id, pauseStateProvider, stateCallback)));
        }
    }

    /**
     * A convenience method for rebinding a previously bound Observable. Emits nothing if no cached request is found.
     *
     * @param rxBinder the RxBinder in question
     * @param pauseStateProvider the pauseStateProvider in question
     * @param stateCallback     the state callback to bindCallback to
     * @param <T>               the type of Observable
     */
    public static <T> Observable<T> rebind(RxBinder rxBinder, PauseStateProvider pauseStateProvider, RxBinder.StateCallbackIdHolder stateCallback) {
        if (stateCallback.id != -1) {
            // Rebinds under the same id. bind replaces the map entry with a new ReplaySubject that
            // is fed from the old one. A missing cache becomes empty, and its completion unbinds
            // the id.
            return rxBinder.<T>getCachedObservable(stateCallback.id).onErrorResumeNext(throwable -> {
                if (throwable instanceof RequestNotFoundException) {
                    return Observable.empty();
                } else {
                    return Observable.error(throwable);
                }
            })
                    .compose(rxBinder.bind(stateCallback.id, pauseStateProvider, stateCallback));
        }
        // Emits nothing for a callback without an id.
        return Observable.empty();
    }

    public interface ObservableProvider<T> {
        Observable<T> provideObservable();
    }

    public interface OnBind<T> {
        void onBind(Observable<T> observable);
    }

    /**
     * Takes the observable boundCallback and returns an observable that will only ever fire once, and only after the activity
     * transitions to the resumed state
     * @param stateProvider the lifecycleState provider in question
     * @param observable the observable to retrun after the app resumes
     * @param <T> the observavble type
     * @return a new observable that fires exactly once, on the next app resume event
     */
    public static <T> Observable<T> getObservableOnFirstResume(PauseStateProvider stateProvider, final Observable<T> observable) {
        // take(1) after the filter means only the first RESUMED counts, and the observable is
        // subscribed at most once.
        return stateProvider.pauseState().filter(pauseState -> pauseState == PauseState.RESUMED).take(1).flatMap(pauseState -> observable);
    }

    /**
     * Automatically subscribe to the provided observable at resume.
     *
     * See {@link #getObservableOnFirstResume(PauseStateProvider, Observable)} for details
     *
     * @param stateProvider the lifecycleState provider in question
     * @param action the action to be performed upon resume
     */
    public static void doOnFirstResume(final PauseStateProvider stateProvider, final Action0 action) {
        // The timestamp is only a trigger value and is ignored. The action runs on the first
        // RESUMED, and no Subscription is kept to cancel it earlier.
        RxBinderUtils.getObservableOnFirstResume(stateProvider, Observable.just(System.currentTimeMillis())).subscribe(timeStamp -> {
            action.call();
        });
    }
}
