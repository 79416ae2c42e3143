/*
 * Adapts a Kotlin function to an RxJava Consumer, calling it on each accepted value and discarding
 * whatever it returns.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import io.reactivex.functions.Consumer

internal class EventTicketsMvpConsumer(private val function: (t: Any?) -> Any) : Consumer<Any> {
    override fun accept(t: Any?) {
        function(t)
    }
}
