/*
 * Supplies RxJava 1 schedulers by role, so callers need not build their own.
 */
package com.galrotro.android.rx.scheduler;

import rx.Scheduler;

public interface RxSchedulerFactory {
    Scheduler io();
    Scheduler trampoline();
    Scheduler api();
    Scheduler main();
    Scheduler computation();
}
