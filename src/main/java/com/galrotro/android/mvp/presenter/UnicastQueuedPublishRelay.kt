package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay.PublishRelay
import com.jakewharton.rxrelay.Relay
import com.galrotro.android.mvp.view.UIView
import java.util.concurrent.ConcurrentLinkedQueue
import rx.Observable
import rx.functions.Action1

/**
 * Relay which allows only a single subscriber but queues events emitted before the [UIView] is bound to the presenter.
 * Ensures Views connected to [UIView] via Rx only commands the [UIView] after the [UIView] binds
 *
 *
 * This is a useful pattern when UI components receive events but do not subscribe to a [Observable] on construction.  This allows
 * that UI component to "catch up" by replaying earlier timed events once it does subscribe.
 *
 * @param T the type of [UIView] the actions are applied to
 */
internal class UnicastQueuedPublishRelay<T : UIView> private constructor(
    subscribe: Observable.OnSubscribe<Action1<T>>,
    private val state: UnicastQueuedPublishRelay.State<T>
) : Relay<Action1<T>, Action1<T>>(subscribe) {

    /**
     * State is built before the relay so that the OnSubscribe lambda and the instance share one
     * queue and one inner relay.
     */
    private class State<T : UIView>() {
        val queuedActions: ConcurrentLinkedQueue<Action1<T>> = ConcurrentLinkedQueue()
        val actionRelay: PublishRelay<Action1<T>>

        init {
            this.actionRelay = PublishRelay.create()
        }
    }

    /**
     * With no subscriber, actions are kept in arrival order until someone subscribes.
     */
    override fun call(action: Action1<T>) {
        synchronized(state) {
            if (hasObservers()) {
                state.actionRelay.call(action)
            } else {
                state.queuedActions.add(action)
            }
        }
    }

    /**
     * Only the inner PublishRelay counts, so this turns false again after the subscriber
     * unsubscribes and queueing resumes.
     */
    override fun hasObservers(): Boolean {
        return state.actionRelay.hasObservers()
    }

    companion object {

        /**
         * @param T the type of [UIView] the [Action1] is applied to
         * @return a Relay that can queue commands for a UIView prior to binding
         */
        fun <T : UIView> create(): UnicastQueuedPublishRelay<T> {
            val state = State<T>()
            return UnicastQueuedPublishRelay(
                Observable.OnSubscribe<Action1<T>> { subscriber ->
                    if (state.actionRelay.hasObservers()) {
                        // A second subscriber gets an error and never sees queued actions.
                        subscriber.onError(IllegalStateException("Only a single subscriber is allowed"))
                    } else {
                        synchronized(state) {
                            val queuedActions = state.queuedActions
                            while (queuedActions.isNotEmpty()) {
                                val actionOptional = queuedActions.poll()
                                if (actionOptional != null) {
                                    subscriber.onNext(actionOptional)
                                }
                            }
                            // Attached only after the drain, so queued actions reach the subscriber
                            // before live ones.
                            state.actionRelay.subscribe(subscriber)
                        }
                    }
                },
                state
            )
        }
    }
}
