package com.galrotro.android.rx.scheduler

import java.util.concurrent.Executors

import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The factory singleton which provides the schedulers used by the app.
 */
object SgSchedulers : RxSchedulerFactory {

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
            Runtime.getRuntime().availableProcessors(), { runnable ->
       Thread(runnable, String.format("ApiRxScheduler-%d", RxSchedulerFactoryImpl.API_SCHEDULER_COUNT.getAndIncrement()))
    }))

    /** Returns a [Scheduler] to be used for scheduling checkout-related work */
    fun checkout() = singleThreadedScheduler("CheckoutRxScheduler")

    /** Returns a [Scheduler] to be used for scheduling notification-related work */
    fun notification() = singleThreadedScheduler("NotificationRxScheduler")

    /** Returns a [Scheduler] to be used for scheduling logging-related work */
    fun logger() = singleThreadedScheduler("LoggerRxScheduler")

    /** Returns a [Scheduler] to be used for scheduling state write work */
    fun stateWrite() = singleThreadedScheduler("StateWrite")

    /** Returns a [Scheduler] that queues work on the current thread */
    override fun trampoline(): Scheduler = Schedulers.trampoline()

    /**
     * Creates a scheduler which executes all work on a single thread. This is an alias for
     * `Schedulers.from(Executors.newSingleThreadScheduledExecutor())`
     *
     * @param name The name of the thread this scheduler will execute upon
     */
    private fun singleThreadedScheduler(name: String) =
            Schedulers.from(Executors.newSingleThreadScheduledExecutor { r -> Thread(r, name) })
}
