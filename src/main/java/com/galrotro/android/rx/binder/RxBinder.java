/*
 * Caches the emissions of a source Observable under an integer request id, so that a later
 * subscriber can pick up the same result, and cuts downstream delivery when the pause state turns
 * PAUSED. bind records the id with the tracker, stores a ReplaySubject and an empty subscription
 * holder in boundRequests, and hands the id to the StateCallback. BindingTransformer then
 * subscribes the source into that subject. rebind looks the id up through getCachedObservable and
 * falls back to a fresh Observable if the entry is gone. When the cached stream terminates, either
 * transformer calls unbind, which removes the entry and unsubscribes the upstream.
 */
package com.galrotro.android.rx.binder;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.java.util.Tuple2;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.subjects.ReplaySubject;

public class RxBinder {
    private final Scheduler subscribeScheduler, observeScheduler;
    /**
     * Keyed by request id. first is the subject that replays every emission of the request, and
     * second holds the upstream subscription so that unbind can cancel it.
     */
    public final Map<Integer, Tuple2<ReplaySubject<?>, AtomicReference<Subscription>>> boundRequests = new ConcurrentHashMap<>();
    /**
     * Incremented before use, so generated ids start at 1 and never equal the -1 that
     * StateCallback uses for "no id".
     */
    public AtomicInteger currentId = new AtomicInteger(0);
    private final BinderTracker tracker;

    public RxBinder(Scheduler subscribeScheduler, Scheduler observeScheduler, BinderTracker tracker) {
        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.tracker = tracker;
    }

    /**
     * The atomic increment gives concurrent callers distinct ids: the first call returns 1, the
     * next 2.
     */
    public int getNextRequestId() {
        return currentId.incrementAndGet();
    }

    public <T> Observable.Transformer<T, T> bind(PauseStateProvider stateProvider, StateCallback callback) {
        return bind(getNextRequestId(), stateProvider, callback);
    }

    /**
     * A tag callback mechanism to allows binding this RxRequest with an Objects id
     *
     * @param id            the request id to bind to
     * @param stateProvider the PauseStateProvider to be used
     * @param callback      callback based on lifecycle
     * @param <T>           the type of Observable
     * @return transformer to apply to the rxRequest
     */
    public <T> Observable.Transformer<T, T> bind(int id, PauseStateProvider stateProvider, StateCallback callback) {
        tracker.onBind(id);
        final ReplaySubject<T> replaySubject = ReplaySubject.create();
        final AtomicReference<Subscription> subscriptionReference = new AtomicReference<>();
        // The entry exists before the transformer is applied, so getCachedObservable already finds
        // the subject, while the subscription holder stays empty until BindingTransformer.call
        // runs.
        boundRequests.put(id, Tuple2.create(replaySubject, subscriptionReference));
        // The callback learns the id before any emission, so it can keep it for a later rebind;
        // StateCallbackIdHolder, for example, writes it to a Parcel.
        callback.idAvailable(id);
        return new BindingTransformer<>(id, stateProvider, replaySubject, RxBinder.this, callback, subscriptionReference);
    }

    public <T> Observable.Transformer<T, T> rebind(int id, PauseStateProvider stateProvider, StateCallback callback) {
        // The cached Observable is looked up now, when rebind is called, not when the transformer
        // is later applied.
        return new RebindTransformer<>(id, this.getCachedObservable(id), stateProvider, callback, RxBinder.this);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> getCachedObservable(int id) {
        // An unknown id yields an error carrying RequestNotFoundException rather than null, which
        // both RebindTransformer and RxBinderUtils treat as the "cache dumped" case. The unchecked
        // cast means the caller must ask for the same T that was bound.
        Tuple2<ReplaySubject<?>, AtomicReference<Subscription>> fromMap = boundRequests.get(id);
        ReplaySubject<T> replaySubject = fromMap == null ? null : (ReplaySubject<T>) fromMap.first;
        if (replaySubject == null) {
            return Observable.error(new RequestNotFoundException(id));
        } else {
            return replaySubject;
        }
    }

    /**
     * Used in conjunction with bind to remove data related to the callback
     *
     * @param callback the callback to unbind based on its id
     */
    public void unbind(StateCallback callback) {
        // This must run before complete(), because complete() resets callback.id to -1.
        unbind(callback.id);
        // Mark callback as complete.
        callback.complete();
    }

    /**
     * Called when the state callback of a request has been garbage collected before the request terminated.
     * Notifies the tracker and removes the request.
     *
     * @param id the unique identifier assigned to the request
     */
    public void onStateCallbackLost(int id) {
        tracker.onStateCallbackLost(id);
        unbind(id);
    }

    /**
     * Used by subscriber to wipe cached data associated with this request
     *
     * @param id the unique request identifier to be unbound
     */
    public void unbind(int id) {
        tracker.onUnbind(id);
        // Removing first means a repeated unbind of the same id finds nothing and does not
        // unsubscribe again. The tracker is still notified on every call, even for an unknown id.
        Tuple2<ReplaySubject<?>, AtomicReference<Subscription>> removed = boundRequests.remove(id);
        if (removed != null) {
            Subscription subscription = removed.second.get();
            if (subscription != null) {
                // Stops the source that was feeding the replay subject for this id.
                subscription.unsubscribe();
            }
        }
    }

    /**
     * applies subscribe scheduler to the Sequence chain,
     * as well as applies the {@link #observeScheduler} when emitting downstream
     *
     * @param <T> the type of Observable
     * @return Observable.Transformer
     * @deprecated only applies scheduling, without binding or caching
     */
    @SuppressWarnings("WeakerAccess")
    @Deprecated
    public <T> Observable.Transformer<T, T> schedule() {
        return observable -> observable
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler);
    }


    @SuppressWarnings("SameParameterValue")
    @SuppressLint("NewApi")
    private static class BindingTransformer<T> implements Observable.Transformer<T, T> {
        private final int id;
        private final PauseStateProvider stateProvider;
        private final ReplaySubject<T> replaySubject;
        private final RxBinder rxBinder;
        private WeakReference<StateCallback> stateCallback;
        private final AtomicReference<Subscription> subscriptionReference;

        public BindingTransformer(int id, PauseStateProvider stateProvider, ReplaySubject<T> replaySubject, RxBinder rxBinder, StateCallback stateCallback, AtomicReference<Subscription> subscriptionReference) {
            this.id = id;
            this.stateProvider = stateProvider;
            this.replaySubject = replaySubject;
            this.rxBinder = rxBinder;
            this.stateCallback = new WeakReference<>(stateCallback);
            this.subscriptionReference = subscriptionReference;
        }

        @Override
        public Observable<T> call(Observable<T> observable) {
            // Subscribes the source as soon as compose runs, not when the returned Observable is
            // subscribed, so the request runs and is cached even if delivery is later cut short by
            // a pause.
            subscriptionReference.set(observable.subscribe(replaySubject));
            return replaySubject
                    .doOnTerminate(() -> {
                        StateCallback callback = stateCallback.get();
                        if (callback != null) {
                            rxBinder.unbind(callback);
                            stateCallback.clear();
                        } else {
                            rxBinder.onStateCallbackLost(id);
                        }
                    })
                    .takeUntil(stateProvider.pauseState().filter(pauseState -> pauseState == PauseState.PAUSED))
                    .doOnUnsubscribe(() -> stateCallback.clear());
        }
    }

    @SuppressWarnings("SameParameterValue")
    @SuppressLint("NewApi")
    private static class RebindTransformer<T> implements Observable.Transformer<T, T> {
        private final int id;
        private final Observable<T> previouslyBoundObservable;
        private final RxBinder rxBinder;
        private final PauseStateProvider stateProvider;
        private WeakReference<StateCallback> stateCallback;


        public RebindTransformer(int id, Observable<T> previouslyBoundObservable, PauseStateProvider stateProvider, StateCallback stateCallback, RxBinder rxBinder) {
            this.id = id;
            this.previouslyBoundObservable = previouslyBoundObservable;
            this.rxBinder = rxBinder;
            this.stateProvider = stateProvider;
            this.stateCallback = new WeakReference<>(stateCallback);
        }

        @Override
        public Observable<T> call(Observable<T> rebindInput) {
            // RequestNotFoundException means the id was already unbound or never bound, so the
            // input Observable is used instead. That fallback is not cached in boundRequests, and
            // any other error passes through unchanged.
            return previouslyBoundObservable.onErrorResumeNext(throwable -> {
                if (throwable instanceof RequestNotFoundException) {
                    return rebindInput;
                } else {
                    return Observable.error(throwable);
                }
            })
                    .doOnTerminate(() -> {
                        StateCallback callback = stateCallback.get();
                        if (callback != null) {
                            rxBinder.unbind(callback);
                            stateCallback.clear();
                        } else {
                            rxBinder.onStateCallbackLost(id);
                        }
                    })
                    .takeUntil(stateProvider.pauseState().filter(pauseState -> pauseState == PauseState.PAUSED))
                    .doOnUnsubscribe(() -> stateCallback.clear());
        }
    }

    /**
     * id is -1 while no request is bound. idAvailable sets it during bind, and complete resets it
     * when the request is unbound.
     */
    public static abstract class StateCallback {
        public int id = -1;

        protected void idAvailable(int id) {
            this.id = id;
            onIdAvailable(id);
        }

        public void complete() {
            // The id is reset before onComplete runs, so the subclass already sees -1 there.
            this.id = -1;
            onComplete();
        }

        public abstract void onComplete();

        public abstract void onIdAvailable(int id);
    }

    /**
     * Parcelable so that the bound id can survive being written to and restored from a Parcel,
     * letting RxBinderUtils rebind after recreation. Only the id is carried.
     */
    public static class StateCallbackIdHolder extends StateCallback implements Parcelable {

        public static final Parcelable.Creator<StateCallbackIdHolder> CREATOR = new Parcelable.Creator<StateCallbackIdHolder>() {
            @Override
            public StateCallbackIdHolder createFromParcel(Parcel source) {
                return new StateCallbackIdHolder(source);
            }

            @Override
            public StateCallbackIdHolder[] newArray(int size) {
                return new StateCallbackIdHolder[size];
            }
        };

        @Override
        public void onComplete() {

        }

        @Override
        public void onIdAvailable(int id) {

        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes only the id, and the Parcel constructor reads it back with a single readInt
            // in the same order.
            dest.writeInt(this.id);
        }

        public StateCallbackIdHolder() {
        }

        private StateCallbackIdHolder(Parcel in) {
            this.id = in.readInt();
        }
    }

    /**
     * A debugging API for binder requests. Can be used for leak debugging
     */
    public interface BinderTracker {
        /**
         * Ignores every event; usable where no leak debugging is wanted.
         */
        BinderTracker NOOP = new BinderTracker() {
            @Override
            public void onBind(int requestId) {

            }

            @Override
            public void onStateCallbackLost(int requestId) {

            }

            @Override
            public void onUnbind(int requestId) {

            }
        };

        void onBind(int requestId);

        void onStateCallbackLost(int requestId);

        void onUnbind(int requestId);
    }
}
