/*
 * Defines the contract for running a listing's transfer or sale action. `model()` streams
 * per-listing progress, and `cancel()` starts a request and reports the outcome through
 * `Listener`.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import io.reactivex.Observable

interface EventTicketsTransferSellController {
  data class Model(
    val pendingCancels: Map<String, State> = emptyMap()
  )

  enum class State {
    PENDING,
    ERROR
  }

  interface Listener {
    fun onCancelSuccess(data: ListingTransferData, type: ListingTransferData.Action.Type)
    fun onCancelError(data: ListingTransferData, type: ListingTransferData.Action.Type)
  }

  fun model(): Observable<Model>
  fun cancel(data: ListingTransferData, type: ListingTransferData.Action.Type, listener: Listener)
}
