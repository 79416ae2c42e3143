package com.galrotro.android.rx

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import com.galrotro.android.contract.NetworkStatus
import com.galrotro.android.rx.binder.PauseState
import com.galrotro.android.rx.binder.PauseStateProvider
import com.galrotro.android.rx.binder.RxBinder
import com.galrotro.android.rx.binder.RxBinderUtils
import com.galrotro.android.rx.broadcast.RxBroadcastModule
import com.galrotro.android.rx.network.NetworkStatusServiceImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.model.request.RequestState
import com.jakewharton.rxrelay.BehaviorRelay
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import rx.Single
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

@RunWith(RobolectricTestRunner::class)
class RequestAndBinderTest {

    @Test
    fun requestRunsThroughPendingAndInFlightToComplete() {
        val request = RequestImpl(Single.just(5), Schedulers.immediate(), Schedulers.immediate())
        val states = mutableListOf<RequestState>()
        request.requestState().subscribe { states += it }

        request.execute()

        assertEquals(listOf(RequestState.NONE, RequestState.PENDING, RequestState.IN_FLIGHT, RequestState.COMPLETE), states)
        assertEquals(5, request.result().toBlocking().first())
    }

    @Test
    fun request2ReportsInFlightAsItsConsumersExpect() {
        val request = Request2Impl(io.reactivex.Single.just(5), io.reactivex.schedulers.Schedulers.trampoline(), io.reactivex.schedulers.Schedulers.trampoline())
        val states = request.requestState().test()

        request.execute()

        states.assertValues(RequestState.NONE, RequestState.NONE, RequestState.IN_FLIGHT, RequestState.COMPLETE)
    }

    @Test
    fun rebindReplaysWhatArrivedWhilePaused() {
        val binder = RxBinder(Schedulers.immediate(), Schedulers.immediate(), RxBinder.BinderTracker.NOOP)
        val pause = BehaviorRelay.create(PauseState.RESUMED)
        val provider = PauseStateProvider { pause }
        val holder = RxBinder.StateCallbackIdHolder()
        val source = PublishSubject.create<Int>()
        val before = mutableListOf<Int>()
        val after = mutableListOf<Int>()

        source.compose(binder.bind<Int>(provider, holder)).subscribe { before += it }
        source.onNext(1)
        pause.call(PauseState.PAUSED)
        source.onNext(2)
        pause.call(PauseState.RESUMED)
        RxBinderUtils.rebind<Int>(binder, provider, holder).subscribe { after += it }

        assertEquals(listOf(1), before)
        assertEquals(listOf(1, 2), after)
    }

    @Test
    fun connectedWaitsForAConnectivityBroadcast() {
        val context = RuntimeEnvironment.getApplication()
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        val broadcasts = RxBroadcastModule().provideConnectivityActionBroadcastObservable(context)
        val service = NetworkStatusServiceImpl(manager, ImmediateSchedulers, broadcasts)
        val seen = service.connected().test()
        seen.assertNoValues()

        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
        )
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(Looper.getMainLooper()).idle()

        seen.assertValue(NetworkStatus("WIFI", true, true))
    }

    private object ImmediateSchedulers : RxSchedulerFactory {
        override fun io() = Schedulers.immediate()
        override fun computation() = Schedulers.immediate()
        override fun main() = Schedulers.immediate()
        override fun api() = Schedulers.immediate()
        override fun trampoline() = Schedulers.immediate()
    }
}
