/*
 * A load is in one of three states: loading, error or content. Invoking the value returns the
 * response only for Content and null otherwise.
 */
package com.galrotro.android.dayofevent.repository.shared

sealed class DayOfEventData<out T> {
    open operator fun invoke(): T? = null

    object Loading : DayOfEventData<Nothing>()

    data class Error(private val throwable: Throwable, val cacheEmitted: Boolean) : DayOfEventData<Nothing>()

    data class Content<T>(val response: T) : DayOfEventData<T>() {
        override fun invoke(): T? = response
    }
}
