/*
 * Immutable data holder that pairs a state value with a response value.
 */
package com.galrotro.android.buzzfeed.api.model

data class StateWithResponse<Response, State>(
    val state: State,
    val response: Response
)
