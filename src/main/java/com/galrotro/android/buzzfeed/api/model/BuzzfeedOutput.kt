package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.assignTypesAndRank
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

// integrator facing model, exposes the end of the request and the response
public data class BuzzfeedOutput<Response, Input, State>(
    val input: Input,
    val state: State,

    val topLevelResponses: List<Response>,
    val innersResponses: List<BuzzfeedOutput<Response, Input, State>>,
) where Response : BuzzfeedResponse {
    /**
     * copy() also calls the primary constructor, so shared contents are typed and ranked again.
     */
    init {
        assignTypesAndRank()
    }
}
