/*
 * Supplies an Observable of connectivity-change broadcasts by passing the context and a
 * single-action IntentFilter to BroadcastObservable.create.
 */
package com.galrotro.android.rx.broadcast

import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager

import rx.Observable

class RxBroadcastModule {
    fun provideConnectivityActionBroadcastObservable(context: Context): Observable<BroadcastObservable.Broadcast> {
        return BroadcastObservable.create(
            context,
            IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }
}
