package com.galrotro.android.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.Logger
import com.galrotro.android.dagger.GalroTroDaggerUtils
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A base class for a GalroTro Worker.
 *
 * 1) [onStopped] will fire a signal on an internal [BehaviorRelay], which can
 * be observed with [takeUntilStopped]. This makes it trivial to subscribe to
 * an Observable and have it automatically dispose when the worker stops
 *
 * 2) The main app Component is looked up by [injectorComponentName] from the
 * application context and provided into [injectSelf].
 */
abstract class LifecycleBoundWorker<Injector>(
    context: Context,
    workerParams: WorkerParameters,
    private val injectorComponentName: String
) : Worker(context, workerParams) {

    companion object {
        private val TAG = LifecycleBoundWorker::class.java.simpleName
    }

    lateinit var logger: Logger

    private val className = this::class.java.simpleName
    /**
     * BehaviorRelay replays its latest value, so a stream wrapped with takeUntilStopped after the
     * stop signal ends at once.
     */
    private val stoppedRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

    protected fun <T : Any> Observable<T>.takeUntilStopped(): Observable<T> = takeUntil(stoppedRelay)

    /**
     * Single.takeUntil needs a Single, so only the relay's first emission counts as the stop
     * signal.
     */
    protected fun <T : Any> Single<T>.takeUntilStopped(): Single<T> = takeUntil(stoppedRelay.firstOrError())

    override fun onStopped() {
        super.onStopped()

        // Anything thrown while delivering the stop signal is swallowed, so it never escapes
        // onStopped.
        try {
            stoppedRelay.accept(Unit)
        } catch (throwable: Throwable) {
            /* ignore */
        }
    }

    abstract fun injectSelf(injector: Injector)

    abstract fun run(): ListenableWorker.Result

    final override fun doWork(): ListenableWorker.Result {
        // The double-bang throws if no component is registered under injectorComponentName, before
        // run is reached.
        val mainComponent = GalroTroDaggerUtils.getMainComponent<Injector>(applicationContext, injectorComponentName)!!
        // This must assign logger before the next line reads it.
        injectSelf(mainComponent)
        logger.d(TAG, "starting $className with input ${inputData.keyValueMap}")
        val result = run()
        logger.d(TAG, "finished $className with result $result, isStopped = $isStopped")
        return result
    }
}
