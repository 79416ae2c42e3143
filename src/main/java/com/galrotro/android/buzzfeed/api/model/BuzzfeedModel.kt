package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

// user facing model,
// exposes the raw data from the api, and the controller to fetch more details
public data class BuzzfeedModel<Response, Input, State>(
    public val input: Input,
    public val state: State,

    public val topLevelResponses: List<Response>,
    public val topLevelController: BuzzfeedInternalController<Response, Input, State>,

    public val inners: List<BuzzfeedModel<Response, Input, State>>,
) where Response : BuzzfeedResponse
