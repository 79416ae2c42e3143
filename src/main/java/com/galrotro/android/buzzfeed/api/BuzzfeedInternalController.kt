package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import com.jakewharton.rxrelay2.BehaviorRelay

/** One list of a feed, with the models of its nested lists; found by [id] when paging. */
interface BuzzfeedInternalController<Response : BuzzfeedResponse, Input, State> : BuzzfeedPaginatedController<Input> {
    var id: String
    val model: BehaviorRelay<BuzzfeedModel<Response, Input, State>>

    fun destroy()
}
