package com.galrotro.android.rx.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

/**
 * The factory singleton which provides the schedulers used by the app.
 */
object SgSchedulers2 : RxSchedulerFactory2 {

  /** Returns a [Scheduler] to be used for general IO work */
  override fun io(): Scheduler = Schedulers.io()
  
  /** Returns a [Scheduler] to be used for CPU-intensive operations */
  override fun computation(): Scheduler = Schedulers.computation()

  /** Returns a [Scheduler] to be used for operations that modify Android views */
  override fun main(): Scheduler = AndroidSchedulers.mainThread()
  
  /** Returns a [Scheduler] to be used for operations that should not block on the current thread */
  fun newThread(): Scheduler = Schedulers.newThread()

  /** Returns a [Scheduler] to be used for working with network APIs */
  override fun api(): Scheduler = Schedulers.from(Executors.newScheduledThreadPool(
      Runtime.getRuntime()
          .availableProcessors()) {
    // Each api() call builds a new pool of availableProcessors() threads. The shared counter
    // advances once per thread, not per pool, so names stay unique across pools and across
    // SgSchedulers too. For example, on four cores the first pool's threads are named
    // ApiRxScheduler-0 to -3 and the next pool's start at -4.
    Thread(it, String.format("ApiRxScheduler-%d",
        RxSchedulerFactoryImpl.API_SCHEDULER_COUNT.andIncrement))
  })

  /** Returns a [Scheduler] to be used for scheduling checkout-related work */
  fun checkout() = singleThreadedScheduler("CheckoutRxScheduler")

  /** Returns a [Scheduler] to be used for scheduling notification-related work */
  fun notification() = singleThreadedScheduler("NotificationRxScheduler")

  /** Returns a [Scheduler] to be used for scheduling logging-related work */
  fun logger() = singleThreadedScheduler("LoggerRxScheduler")

  /** Returns a [Scheduler] to be used for scheduling state write work */
  fun stateWrite() = singleThreadedScheduler("StateWrite")

  /** Returns a [Scheduler] that queues work on the current thread */
  fun trampoline(): Scheduler = Schedulers.trampoline()

  /**
   * Creates a scheduler which executes all work on a single thread. This is an alias for
   * `Schedulers.from(Executors.newSingleThreadScheduledExecutor())`
   *
   * @param name The name of the thread this scheduler will execute upon
   */
  private fun singleThreadedScheduler(name: String) =
      Schedulers.from(Executors.newSingleThreadScheduledExecutor { Thread(it, name) })
}
