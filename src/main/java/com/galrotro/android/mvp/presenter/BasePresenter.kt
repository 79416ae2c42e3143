package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay.BehaviorRelay
import com.galrotro.android.mvp.view.UIView
import com.trello.rxlifecycle.LifecycleTransformer
import com.trello.rxlifecycle.RxLifecycle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import rx.Scheduler
import rx.functions.Action1
import rx.functions.Func1

abstract class BasePresenter<V : UIView>(
    private val viewPublishScheduler: Scheduler
) : Presenter<V> {
    private var view: WeakReference<V>? = null
    private val viewActionsRelay: UnicastQueuedPublishRelay<V> = UnicastQueuedPublishRelay.create()
    private val presenterLifecycleObservable = BehaviorRelay.create(PresenterLifecycle.STOPPED)
    private var disposables = CompositeDisposable()

    override fun bind(view: V) {
        // A weak reference, so getView returns null once the view has been collected.
        this.view = WeakReference(view)

        // STARTED is emitted before start() and before the relay subscription. Streams bound there
        // then end at the next STOPPED.
        presenterLifecycleObservable.call(PresenterLifecycle.STARTED)
        start()

        // Subscribing replays every action queued while unbound. This subscription ends at unbind,
        // so a later bind can subscribe again.
        viewActionsRelay
            .onBackpressureBuffer()
            .observeOn(viewPublishScheduler)
            .compose(this.bindToLifecycle<Action1<V>>())
            .subscribe { action -> action.call(view) }
    }

    override fun unbind() {
        // STOPPED ends the relay subscription first, so any sendToView calls from here on are
        // queued for the next bind.
        presenterLifecycleObservable.call(PresenterLifecycle.STOPPED)
        // clear rather than dispose keeps the container usable for the next bind.
        disposables.clear()
        stop()
        this.view?.clear()
    }

    /**
     * Override this to setup your presenter, respond to lifecycle events and more
     */
    protected open fun start() {}


    /**
     * Override this to begin disconnecting your presenter
     */
    protected open fun stop() {}

    /**
     * Before bind or after unbind the action is queued, and it runs on the next bind on
     * viewPublishScheduler.
     */
    fun sendToView(viewAction: (V) -> Unit) {
        viewActionsRelay.call(Action1 { viewAction.invoke(it) })
    }

    open fun getView(): V? {
        return view?.get()
    }

    /**
     * Binds a [rx.Observable] to the lifecycle of the presenter
     *
     * @param T the element type of the bound stream
     * @return a transformer bound to the presenter lifecycle
     */
    fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // A stream bound while STARTED completes on STOPPED. One bound while STOPPED completes on
        // the next STARTED.
        return RxLifecycle.bind(
            presenterLifecycleObservable,
            Func1 { lifecycle ->
                when (lifecycle) {
                    PresenterLifecycle.STARTED -> PresenterLifecycle.STOPPED
                    PresenterLifecycle.STOPPED -> PresenterLifecycle.STARTED
                    else -> PresenterLifecycle.STARTED
                }
            }
        )
    }

    /**
     * Maps [Observable] content to the view, keeping the chain unbroken.
     */
    fun <T> Observable<T>.toView(
        viewAction: V.(T) -> Unit
    ): Observable<T> {
        // Content still passes downstream; only the view update goes through the queued relay.
        return this
            .doOnNext { content ->
                sendToView { view -> viewAction(view, content) }
            }
    }

    /**
     * Maps [Observable] content and errors to the view.
     */
    fun <T> Observable<T>.bindToView(
        onNext: V.(T) -> Unit,
        onError: V.(Throwable) -> Unit
    ) {
        // Errors are delivered to the view as well. The subscription is disposed on unbind.
        val disposable: Disposable = this.subscribe(
            Consumer { content -> sendToView { view -> onNext(view, content) } },
            Consumer { error -> sendToView { view -> onError(view, error) } }
        )

        disposable.bind()
    }

    /**
     * Maps [source] content and errors to the view, as [Observable.bindToView].
     */
    @JvmName("bindSourceToView")
    fun <T> bindToView(source: Observable<T>, onNext: V.(T) -> Unit, onError: V.(Throwable) -> Unit) {
        source.bindToView(onNext, onError)
    }

    protected fun Disposable.bind() {
        disposables.add(this)
    }

    /**
     * Keeps [disposable] until unbind, as [Disposable.bind].
     */
    @JvmName("bindDisposable")
    protected fun bind(disposable: Disposable) {
        disposable.bind()
    }
}
