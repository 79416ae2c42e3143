package com.galrotro.android.buzzfeed.api

import io.reactivex.Single

/** Fetches one page of a feed from [url]; the caller supplies it for its own response type. */
interface BuzzfeedApi<Response, Input> {
    fun getResponse(input: Input, url: String): Single<Response>
}
