/*
 * Same role-based scheduler supply as RxSchedulerFactory, but with RxJava 2 schedulers.
 */
package com.galrotro.android.rx.scheduler;

import io.reactivex.Scheduler;

public interface RxSchedulerFactory2 {
    Scheduler io();
    Scheduler api();
    Scheduler main();
    Scheduler computation();
}
