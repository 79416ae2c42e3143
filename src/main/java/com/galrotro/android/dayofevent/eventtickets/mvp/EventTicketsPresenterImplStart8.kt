/*
 * An RxJava function mapping a NetworkStatus to a Boolean that is true when isConnected() reports
 * a connection.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.android.contract.NetworkStatus
import io.reactivex.functions.Function

internal object EventTicketsPresenterImplStart8 : Function<NetworkStatus, Boolean> {

  override fun apply(status: NetworkStatus): Boolean = status.isConnected()
}
