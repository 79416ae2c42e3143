/*
 * Covers the Rx plumbing under the API layer: the request state sequences of RequestImpl (RxJava
 * 1) and Request2Impl (RxJava 2), RxBinder's replay of items that arrived while paused,
 * NetworkStatusServiceImpl's timeout when offline, and RxponentialBackoff's retry limit. Immediate
 * and trampoline schedulers make most tests run synchronously on the test thread. Only the timeout
 * test injects a TestScheduler through ClockSchedulers, so virtual time decides when it fails.
 */
package com.galrotro.android.rx

import android.content.Context
import android.net.ConnectivityManager
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.util.RxponentialBackoff
import com.galrotro.api.model.request.RequestState
import com.jakewharton.rxrelay.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Single
import rx.Observable
import rx.Scheduler
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import rx.subjects.PublishSubject

@RunWith(RobolectricTestRunner::class)
class RequestAndBinderTest {

    @Test
    fun requestRunsThroughPendingAndInFlightToComplete() {
        // With immediate schedulers for both scheduler arguments, execute() finishes before it
        // returns, so all four states are recorded by the time of the assertion.
        val request = RequestImpl(Single.just(5), Schedulers.immediate(), Schedulers.immediate())
        val states = mutableListOf<RequestState>()
        // The subscription is made before execute(), so the first NONE in the expected list is the
        // state current at the moment of subscribing.
        request.requestState().subscribe { states += it }

        request.execute()

        assertEquals(listOf(RequestState.NONE, RequestState.PENDING, RequestState.IN_FLIGHT, RequestState.COMPLETE), states)
        // result() still yields 5 after completion, and toBlocking reads it on the test thread.
        assertEquals(5, request.result().toBlocking().first())
    }

    @Test
    fun request2ReportsInFlightAsItsConsumersExpect() {
        // Trampoline is the RxJava 2 scheduler used here the way immediate is used for
        // RequestImpl.
        val request = Request2Impl(io.reactivex.Single.just(5), io.reactivex.schedulers.Schedulers.trampoline(), io.reactivex.schedulers.Schedulers.trampoline())
        val states = request.requestState().test()

        request.execute()

        // Unlike RequestImpl, this one reports NONE twice and no PENDING. The test pins that exact
        // sequence.
        states.assertValues(RequestState.NONE, RequestState.NONE, RequestState.IN_FLIGHT, RequestState.COMPLETE)
    }

    @Test
    fun rebindReplaysWhatArrivedWhilePaused() {
        val binder = RxBinder(Schedulers.immediate(), Schedulers.immediate(), RxBinder.BinderTracker.NOOP)
        val pause = BehaviorRelay.create(PauseState.RESUMED)
        // The provider hands back the relay, so each pause.call changes the pause state the binder
        // sees.
        val provider = PauseStateProvider { pause }
        // The same holder is passed to the first bind and to the later rebind, which links the
        // two.
        val holder = RxBinder.StateCallbackIdHolder()
        val source = PublishSubject.create<Int>()
        val before = mutableListOf<Int>()
        val after = mutableListOf<Int>()

        // Item 1 arrives while resumed and reaches the first subscriber. Item 2 arrives while
        // paused and is withheld from it.
        source.compose(binder.bind<Int>(provider, holder)).subscribe { before += it }
        source.onNext(1)
        pause.call(PauseState.PAUSED)
        source.onNext(2)
        pause.call(PauseState.RESUMED)
        // After resuming, rebind with the same holder delivers both 1 and 2 to a new subscriber.
        RxBinderUtils.rebind<Int>(binder, provider, holder).subscribe { after += it }

        assertEquals(listOf(1), before)
        assertEquals(listOf(1, 2), after)
    }

    @Test
    fun connectedWithTimeoutGivesUpWhenNoNetworkComes() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, connectedWithTimeout never sees connectivity. Observable.never()
        // as the third argument adds no events either.
        shadowOf(manager).setActiveNetworkInfo(null)
        val clock = TestScheduler()
        // The timeout is driven by the TestScheduler that ClockSchedulers returns as the
        // computation scheduler, since advancing that clock is what ends the stream.
        val offline = NetworkStatusServiceImpl(manager, ClockSchedulers(clock), Observable.never()).connectedWithTimeout(5, TimeUnit.SECONDS).test()

        // At 4 of 5 virtual seconds the stream is still pending. One more second makes it fail
        // with TimeoutException.
        clock.advanceTimeBy(4, TimeUnit.SECONDS)
        offline.assertNoTerminalEvent()
        clock.advanceTimeBy(1, TimeUnit.SECONDS)
        offline.assertError(TimeoutException::class.java)
    }

    @Test
    fun backoffGivesUpWithTheLastErrorOnceItsRetriesAreUsed() {
        var runs = 0
        // defer runs the block again on each resubscription, so runs counts the initial attempt
        // plus every retry.
        val failing = Observable.defer { runs++; Observable.error<Int>(IOException("offline")) }

        // With 2 retries, the source runs 3 times (1 + 2) before the last IOException passes
        // through, which is the count asserted below.
        val result = failing.compose(RxponentialBackoff.backoff<Int>(1, TimeUnit.MILLISECONDS, 2)).test()

        // The backoff delays run on a real scheduler, so the test waits for the terminal event, up
        // to 5 seconds.
        result.awaitTerminalEvent(5, TimeUnit.SECONDS)
        result.assertError(IOException::class.java)
        assertEquals(3, runs)
    }

    /**
     * Only computation() is the controllable clock. Every other scheduler is immediate, so the
     * rest of the work runs inline.
     */
    private class ClockSchedulers(private val computation: Scheduler) : RxSchedulerFactory {
        override fun io() = rx.schedulers.Schedulers.immediate()
        override fun computation() = computation
        override fun main() = rx.schedulers.Schedulers.immediate()
        override fun api() = rx.schedulers.Schedulers.immediate()
        override fun trampoline() = rx.schedulers.Schedulers.immediate()
    }
}
