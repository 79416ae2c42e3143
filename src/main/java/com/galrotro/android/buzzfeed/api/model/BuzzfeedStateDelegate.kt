package com.galrotro.android.buzzfeed.api.model

/** Gives the caller's own state values for each step of loading a feed. */
interface BuzzfeedStateDelegate<Response, State> {
    val none: State
    val loading: State
    val complete: State
    val noMoreNext: State

    fun getErrorReloading(throwable: Throwable): State

    fun getErrorLoadingMore(throwable: Throwable): State

    fun shouldAutoLoadMore(responses: List<Response>, state: State): Boolean
}
