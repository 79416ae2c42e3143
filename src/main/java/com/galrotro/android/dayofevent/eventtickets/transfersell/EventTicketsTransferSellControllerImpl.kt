/*
 * Runs one listing action request at a time per listing and publishes each listing's progress.
 * `cancel` records the id as `PENDING` and pushes a fresh `Model` into the relay. It then resolves
 * the action's URL, calls the API on the api scheduler and handles the result on the main thread.
 * Success and error each notify the listener, and error also records `ERROR`. The final callback
 * drops the id from both maps and publishes again, so the same listing can be retried.
 */
package com.galrotro.android.dayofevent.eventtickets.transfersell

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController.Model
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData.Action
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.toV2
import com.galrotro.api.model.error.ApiErrorsResponseApiError
import com.galrotro.api.model.transfers.TransferResponse
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class EventTicketsTransferSellControllerImpl(
  val coreGalroTroApi: CoreGalroTroApi,
  private val rxSchedulerFactory: RxSchedulerFactory,
  val logger: Logger,
  val authLoginController: DayOfEventCompatAuthLoginController,
  val analytics: TransferCancelAnalytics
) : EventTicketsTransferSellController {

  /**
   * Seeded with an empty `Model`, so `model.value` is non-null and new subscribers get a state at
   * once.
   */
  private val model = BehaviorRelay.createDefault(Model())
  /**
   * Holds the disposable of each in-flight request by listing id. The entry is removed in the
   * final callback.
   */
  val map: MutableMap<String, Disposable> = mutableMapOf()
  /**
   * The mutable source of truth. Every publish sends a copy, so a `Model` that was already emitted
   * does not change later.
   */
  private val pendingCancels = mutableMapOf<String, EventTicketsTransferSellController.State>()

  override fun model(): Observable<Model> = model

  companion object {
    val TAG: String = EventTicketsTransferSellControllerImpl::class.java.simpleName
  }

  /**
   * Overwrites any earlier state for the id and then emits. For example, ("42", `PENDING`) on an
   * empty map publishes {"42": `PENDING`}.
   */
  fun updateModel(pair: Pair<String, EventTicketsTransferSellController.State>) {
    pendingCancels[pair.first] = pair.second
    model.value?.let { m ->
      model.accept(m.copy(pendingCancels = pendingCancels.toMutableMap()))
    }
  }

  override fun cancel(data: ListingTransferData, type: Action.Type, listener: EventTicketsTransferSellController.Listener) {
    val id = data.id

    // A repeated call for an id that is still tracked is dropped, so each listing has at most one
    // request running.
    if (!pendingCancels.containsKey(id)) {
      updateModel(id to EventTicketsTransferSellController.State.PENDING)

      // Declared lazy so that only the builder chosen below is created.
      val cancelSubscriber by lazy {
        GalroTroSubscriber2.builder<TransferResponse>(TAG, logger)
          .onAnalyticsSuccess {
            analytics.onTransferCancelSuccess()
            analytics.trackCancelSuccess(it)
          }
          .onAnalyticsError { code, message -> analytics.trackCancelError(data, code, message.orEmpty()) }
      }
      val listingSubscriber by lazy {
        GalroTroSubscriber2.builder<TransferResponse>(TAG, logger)
      }

      // `fromCallable` runs `urlForAction` inside the stream. A missing action therefore becomes
      // an error event for `onError` instead of an exception thrown to the caller.
      val disposable = Observable.fromCallable { data.urlForAction(type = type) }
        .flatMap { url ->
          coreGalroTroApi.transferSaleAction(url).toObservable().toV2()
        }
        .subscribeOn(RxJavaInterop.toV2Scheduler(rxSchedulerFactory.api()))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeWith(
          // Only cancellations report analytics
          when (type) {
            Action.Type.CANCEL -> cancelSubscriber
            else -> listingSubscriber
          }
            .onUnauthorized(true) {
              // An unauthorized response logs the user out.
              authLoginController.logOut(true)
            }
            .onNext {
              listener.onCancelSuccess(data, type)
            }
            .onError(true) {
              // `ERROR` is recorded before the listener is told.
              updateModel(id to EventTicketsTransferSellController.State.ERROR)
              listener.onCancelError(data, type)
            }
            .andFinally {
              // Clearing the id here lets a later call for the same listing go through the guard
              // again.
              pendingCancels.remove(id)
              map.remove(id)
              model.value?.let { m ->
                model.accept(m.copy(pendingCancels = pendingCancels.toMutableMap()))
              }
            }
        )

      // Kept so the request stays reachable by id while it runs.
      map.put(id, disposable)
    }
  }

  /**
   * Returns the `meta.path` of the first action of the given type. It throws when `actions`, the
   * match, `meta` or `path` is null.
   */
  private fun ListingTransferData.urlForAction(type: Action.Type): String {
    return actions?.firstOrNull { it.type == type }?.meta?.path
      ?: throw IllegalStateException("No ${type.name} action")
  }
}
