package com.galrotro.android.rx.scheduler

/**
 * A component that hands out the RxJava 2 scheduler factory.
 */
interface RxSchedulerFactory2Injector {
    fun rxSchedulerFactory2(): RxSchedulerFactory2
}
