package com.galrotro.android.rx.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Creates an {@link Observable} that emits Broadcasts that occur based on your {@link IntentFilter}. It will unsubscribe from the
 * receiver {@link android.content.BroadcastReceiver} when downstream unsubscribes from this {@link Observable}.
 */
public final class BroadcastObservable {

    /**
     * Creates an Observable that "wraps" BroadCasts.
     * <p>
     * Usage:
     *
     * <pre>
     * BroadcastObservable.create(applicationContext, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
     * </pre>
     * <p>
     * The {@link Observable} will listen for Broadcasts based on the IntentFilter that you provide that occur while the Observable is subscribed
     * to. Upon downstream unsubscription the {@link BroadcastReceiver} will be unregistered.
     *
     * @param context
     *  the Android Context to use to register the {@link BroadcastReceiver}.
     * @param intentFilter
     *  the {@link IntentFilter} used to filter all broadcasts to be observed.
     * @return {@code Observable<Broadcast>} of incoming Broadcast Intents.
     */
    public static Observable<Broadcast> create(final Context context, final IntentFilter intentFilter) {
        // The receiver is registered on each subscription; only the latest broadcast is kept under backpressure
        return Observable.create(new BroadcastOnSubscribe(context, intentFilter), Emitter.BackpressureMode.LATEST);
    }

    /**
     * Definition of BroadCast that is emitted via this {@link Observable}
     */
    public final static class Broadcast {
        @SuppressWarnings("WeakerAccess")
        public Intent intent;

        /**
         * Instances are only created by the receiver below.
         */
        protected Broadcast(Intent intent) {
            this.intent = intent;
        }
    }

    /**
     * Runs once per subscription, so each subscriber registers its own receiver.
     */
    private static final class BroadcastOnSubscribe implements Action1<Emitter<Broadcast>> {
        private final Context context;
        private final IntentFilter intentFilter;

        public BroadcastOnSubscribe(Context context, IntentFilter intentFilter) {
            this.context = context;
            this.intentFilter = intentFilter;
        }

        /**
         * The receiver stays registered, and keeps referencing the context, until the emitter is
         * cancelled. Without the cancellation it would never be unregistered.
         */
        @Override
        public void call(final Emitter<Broadcast> broadcastAsyncEmitter) {
            // Create a broadcastReceiver instance that forwards matching broadcasts
            final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // When a matching broadcast arrives, emit it
                    broadcastAsyncEmitter.onNext(new Broadcast(intent));
                }
            };

            // Register our active receiver
            context.registerReceiver(broadcastReceiver, intentFilter);

            // Set stop callback, for when the firehose
            // is no longer being consumed
            broadcastAsyncEmitter.setCancellation(() -> {
                // Unregister the receiver
                context.unregisterReceiver(broadcastReceiver);
            });
        }
    }
}
