/*
 * Runs the source Single each time execute() is called and republishes its value, error and state
 * through relays. execute() pushes a timestamp into the trigger. switchMap drops any run still in
 * flight when a new trigger arrives and subscribes the source on requestScheduler. Each publisher
 * relay is forwarded on publishScheduler into a BehaviorRelay that subscribers read, so a late
 * subscriber still gets the latest value. Errors are turned into an empty stream, so the trigger
 * subscription survives and later execute() calls still run.
 */
package com.galrotro.android.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

class Request2Impl<T>(
    internal val source: Single<T>,
    internal val requestScheduler: Scheduler,
    private val publishScheduler: Scheduler
) : Request2<T> {
    private val trigger = PublishRelay.create<Long>()
    private val result = BehaviorRelay.create<T>()

    private val resultPublisher = BehaviorRelay.create<T>()
    private val errors = BehaviorRelay.create<Throwable>()
    internal val errorsPublisher = BehaviorRelay.create<Throwable>()

    /**
     * Starts at NONE, so subscribers see a state before any execute() call.
     */
    private val requestState = BehaviorRelay.createDefault(RequestState.NONE)
    internal val requestStatePublisher = BehaviorRelay.create<RequestState>()

    init {
        initPublishers()
        initStream()
    }

    private fun initPublishers() {
        // serialize() is needed because NONE is accepted on the calling thread while the other
        // states come from requestScheduler.
        requestStatePublisher.serialize().observeOn(publishScheduler).subscribe(requestState)
        errorsPublisher.observeOn(publishScheduler).subscribe(errors)
        resultPublisher.observeOn(publishScheduler).subscribe(result)
    }

    fun execute() {
        trigger.accept(System.currentTimeMillis())
    }

    override fun result(): Observable<T> = result

    override fun errors(): Observable<Throwable> = errors

    override fun requestState(): Observable<RequestState> = requestState

    private fun initStream() {

        trigger.switchMap { triggerValue ->

            Observable.just(triggerValue)
                .doOnNext {
                    // NONE is emitted on the calling thread, before the switch to requestScheduler
                    // that IN_FLIGHT runs on.
                    requestStatePublisher.accept(RequestState.NONE)
                }
                .observeOn(requestScheduler)
                .doOnNext {
                    requestStatePublisher.accept(RequestState.IN_FLIGHT)
                }
                .flatMap {

                    source.toObservable()
                        .doOnNext {
                            requestStatePublisher.accept(RequestState.COMPLETE)
                        }
                        .doOnError {
                            requestStatePublisher.accept(RequestState.ERROR)
                            // The public error relay receives the error only after ERROR has been
                            // published as the state.
                            errorsPublisher.accept(it)
                        }
                        .onErrorResumeNext(Observable.empty())
                }

        }.doOnNext {
            resultPublisher.accept(it)
        }.subscribe()
    }
}
