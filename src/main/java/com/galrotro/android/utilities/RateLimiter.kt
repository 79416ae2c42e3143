/*
 * Runs a wrapped action only when it has never run or when more than the time window has passed
 * since its last run, and calls a fallback otherwise. Time is read from the clock of the given
 * scheduler.
 */
package com.galrotro.android.utilities

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import rx.Scheduler
import rx.schedulers.Schedulers

class RateLimiter(
    private val action: () -> Unit,
    window: Long,
    timeUnit: TimeUnit
) {
    private val timeWindowMs: Long = timeUnit.toMillis(window)
    private val lastExecutionTime = AtomicLong(-1L)

    fun execute(
        onExecuteTooSoon: () -> Unit = {},
        scheduler: Scheduler = Schedulers.computation()
    ) {
        val now = scheduler.now()

        // The value -1 marks that no run has happened yet, and the gap must exceed the window, so
        // with 10 seconds a call exactly 10000 ms later is refused.
        if (lastExecutionTime.get() == -1L || now - lastExecutionTime.get() > timeWindowMs) {
            action.invoke()
            lastExecutionTime.set(now)
        } else {
            onExecuteTooSoon.invoke()
        }
    }

    companion object {
        private val DEFAULT_TIME_UNIT = TimeUnit.SECONDS
        fun limit(action: () -> Unit) = RateLimiter(action, 10, DEFAULT_TIME_UNIT)
    }
}
