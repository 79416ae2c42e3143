/*
 * Supplies the network objects that the SDK's object graph needs: the system ConnectivityManager
 * read from a Context, a DefaultSslProvider, and a NetworkStatusService built on that manager, a
 * scheduler factory and a broadcast stream. Each provider builds or fetches its value on every
 * call and keeps nothing.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context
import android.net.ConnectivityManager
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.broadcast.BroadcastObservable
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.java.util.network.DefaultSslProvider
import rx.Observable

class SdkNetworkModule {
    internal fun provideConnectivityManager(context: Context): ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Each call builds a new DefaultSslProvider.
     */
    internal fun provideDefaultSslProvider(): DefaultSslProvider = DefaultSslProvider()

    /**
     * The service is built only from the three arguments; no other state of this module is
     * involved.
     */
    internal fun provideNetworkStatusService(
        connectivityManager: ConnectivityManager,
        schedulerFactory: RxSchedulerFactory,
        broadcastObservable: Observable<BroadcastObservable.Broadcast>
    ): NetworkStatusService = NetworkStatusServiceImpl(connectivityManager, schedulerFactory, broadcastObservable)
}
