/*
 * Pairs a response with named controllers that share its response, input and state types.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.api.BuzzfeedInternalController
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

data class ResponseWithControllers<Response : BuzzfeedResponse, Input : Any, State>(
    val response: Response,
    val controllers: Map<String, BuzzfeedInternalController<Response, Input, State>>
)
