/*
 * Holds ten RxJava 1 schedulers given to its constructor and serves RxSchedulerFactory. The io,
 * computation, main, api and trampoline accessors each return the instance passed in unchanged, so
 * repeated calls yield the same object.
 */
package com.galrotro.android.rx.scheduler

import rx.Scheduler
import java.util.concurrent.atomic.AtomicInteger

class RxSchedulerFactoryImpl(
    private val io: Scheduler,
    private val computation: Scheduler,
    private val main: Scheduler,
    private val newThread: Scheduler,
    private val api: Scheduler,
    private val checkout: Scheduler,
    private val notification: Scheduler,
    private val logger: Scheduler,
    private val stateWrite: Scheduler,
    private val trampoline: Scheduler
) : RxSchedulerFactory {

    companion object {
        /**
         * Public and shared by all instances; it starts at 1.
         */
        val API_SCHEDULER_COUNT = AtomicInteger(1)
    }

    override fun io() = io

    override fun computation() = computation

    override fun main() = main

    override fun api() = api

    override fun trampoline() = trampoline
}
