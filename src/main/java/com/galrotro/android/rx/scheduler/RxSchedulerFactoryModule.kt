/*
 * Wires scheduler factories from individual schedulers. provideRxSchedulerFactory passes ten
 * RxJava 1 schedulers by name into RxSchedulerFactoryImpl, and provideRxSchedulerFactory2 does the
 * same with RxJava 2 schedulers for RxSchedulerFactory2Impl. The other methods each return one
 * scheduler from SgSchedulers or SgSchedulers2, one for each parameter name of those two factory
 * methods.
 */
package com.galrotro.android.rx.scheduler

import rx.Scheduler

class RxSchedulerFactoryModule {

    /**
     * All ten parameters share one type, so only the named arguments below keep each scheduler in
     * its own slot; callers passing positionally must keep this order.
     */
    fun provideRxSchedulerFactory(
        io: Scheduler,
        computation: Scheduler,
        main: Scheduler,
        newThread: Scheduler,
        api: Scheduler,
        checkout: Scheduler,
        notification: Scheduler,
        logger: Scheduler,
        stateWrite: Scheduler,
        trampoline: Scheduler
    ): RxSchedulerFactory = RxSchedulerFactoryImpl(
        io = io,
        computation = computation,
        main = main,
        newThread = newThread,
        api = api,
        checkout = checkout,
        notification = notification,
        logger = logger,
        stateWrite = stateWrite,
        trampoline = trampoline
    )

    /**
     * The types are fully qualified because the imported Scheduler is the RxJava 1 class.
     */
    fun provideRxSchedulerFactory2(
        io: io.reactivex.Scheduler,
        computation: io.reactivex.Scheduler,
        main: io.reactivex.Scheduler,
        newThread: io.reactivex.Scheduler,
        api: io.reactivex.Scheduler,
        checkout: io.reactivex.Scheduler,
        notification: io.reactivex.Scheduler,
        logger: io.reactivex.Scheduler,
        stateWrite: io.reactivex.Scheduler,
        trampoline: io.reactivex.Scheduler
    ): RxSchedulerFactory2 = RxSchedulerFactory2Impl(
        io = io,
        computation = computation,
        main = main,
        newThread = newThread,
        api = api,
        checkout = checkout,
        notification = notification,
        logger = logger,
        stateWrite = stateWrite,
        trampoline = trampoline
    )

    /**
     * Return types are inferred from SgSchedulers, so changing what those calls return changes
     * these signatures.
     */
    fun provideIoScheduler() = SgSchedulers.io()

    fun provideComputationsScheduler() = SgSchedulers.computation()

    fun provideMainScheduler() = SgSchedulers.main()

    fun provideNewThreadScheduler() = SgSchedulers.newThread()

    fun provideApiScheduler() = SgSchedulers.api()

    fun provideCheckoutScheduler() = SgSchedulers.checkout()

    fun provideNotificationScheduler() = SgSchedulers.notification()

    fun provideLoggerScheduler() = SgSchedulers.logger()

    fun provideStateWriteScheduler() = SgSchedulers.stateWrite()

    fun provideTrampolineScheduler() = SgSchedulers.trampoline()

    /**
     * These are the SgSchedulers2 counterparts of the providers above, named to match the
     * parameters of provideRxSchedulerFactory2.
     */
    fun provideIoScheduler2() = SgSchedulers2.io()

    fun provideComputationsScheduler2() = SgSchedulers2.computation()

    fun provideMainScheduler2() = SgSchedulers2.main()

    fun provideNewThreadScheduler2() = SgSchedulers2.newThread()

    fun provideApiScheduler2() = SgSchedulers2.api()

    fun provideCheckoutScheduler2() = SgSchedulers2.checkout()

    fun provideNotificationScheduler2() = SgSchedulers2.notification()

    fun provideLoggerScheduler2() = SgSchedulers2.logger()

    fun provideStateWriteScheduler2() = SgSchedulers2.stateWrite()

    fun provideTrampolineScheduler2() = SgSchedulers2.trampoline()
}
