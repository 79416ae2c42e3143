/*
 * Reports device connectivity as NetworkStatus values that are read fresh from ConnectivityManager
 * on every request, never cached. A one-shot read, a stream driven by connectivity broadcasts, and
 * a wait-until-connected stream all build their values through getCurrentStatus. The wait combines
 * the first two, and the timed wait adds a deadline on the computation scheduler.
 */
package com.galrotro.android.rx.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galrotro.android.contract.NetworkStatus;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import java.util.concurrent.TimeUnit;

import rx.Observable;

public class NetworkStatusServiceImpl implements NetworkStatusService {

    private ConnectivityManager connectivityManager;
    private RxSchedulerFactory rxSchedulerFactory;
    private Observable<BroadcastObservable.Broadcast> connectivityBroadcastObservable;

    public NetworkStatusServiceImpl(ConnectivityManager connectivityManager, RxSchedulerFactory rxSchedulerFactory, Observable<BroadcastObservable.Broadcast> connectivityBroadcastObservable) {
        this.connectivityManager = connectivityManager;
        this.rxSchedulerFactory = rxSchedulerFactory;
        this.connectivityBroadcastObservable = connectivityBroadcastObservable;
    }

    /**
     * With no active network every field falls back: an empty name, not connected and not wifi; a
     * WiMAX network counts as wifi alongside Wi-Fi.
     */
    private NetworkStatus getCurrentStatus() {
        final NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        final String networkName = networkInfo != null ? networkInfo.getTypeName() : "";
        final boolean isConnected = networkInfo != null ? networkInfo.isConnected() : false;
        final boolean isWifi = networkInfo != null ? (networkInfo.getType() == ConnectivityManager.TYPE_WIFI || networkInfo.getType() == ConnectivityManager.TYPE_WIMAX) : false;

        return new NetworkStatus(networkName, isConnected, isWifi);

    }

    public Observable<NetworkStatus> currentStatus() {
        // fromCallable defers the read until subscription, so each subscriber sees the
        // connectivity at the moment it subscribes, not when this method was called.
        return Observable.fromCallable(() -> getCurrentStatus());
    }

    @Override
    public Observable<NetworkStatus> connected() {
        // Emits the current status at once if already connected; otherwise it waits for the first
        // broadcast whose fresh read is connected, and first() errors if the update stream
        // completes without one.
        return currentStatus()
                .filter(NetworkStatus::isConnected)
                .switchIfEmpty(statusUpdates().filter(NetworkStatus::isConnected))
                .first();
    }

    @Override
    public Observable<NetworkStatus> statusUpdates() {
        // The broadcast payload is ignored; each broadcast only triggers a fresh read of the
        // active network.
        return connectivityBroadcastObservable.map(broadcast -> getCurrentStatus());
    }

    @Override
    public Observable<NetworkStatus> connectedWithTimeout(long time, TimeUnit unit) {
        // Errors with a TimeoutException if no connected status arrives within the given time;
        // results and errors are then delivered on the api scheduler.
        return connected()
                .timeout(time, unit, rxSchedulerFactory.computation())
                .observeOn(rxSchedulerFactory.api());
    }
}
