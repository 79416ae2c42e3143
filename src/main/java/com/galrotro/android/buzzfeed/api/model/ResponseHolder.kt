/*
 * Bundles an input and state with responses paired to their controllers. The public constructors
 * wrap the list read-only, and lazy properties derive the root id and the bare responses once.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import java.util.Collections

public data class ResponseHolder<Response, Input, State> private constructor(
    public val input: Input,
    public val responses: List<ResponseWithControllers<Response, Input, State>>,
    public val state: State,
) where Response : BuzzfeedResponse, Input : Any {

    public val rootId: String by lazy {
        // Throws NoSuchElementException if responses is empty.
        responses.first().response.data.id
    }

    public val responsesWithoutControllers: List<Response> by lazy {
        responses.map { it.response }
    }

    /**
     * unmodifiableList is a view, so later changes to the caller's list still show through.
     */
    public constructor(
        input: Input,
        state: State,
        responses: List<ResponseWithControllers<Response, Input, State>>
    ) : this(
        input,
        Collections.unmodifiableList(responses),
        state,
    )

    public constructor(
        input: Input,
        state: State,
        responses: ResponseWithControllers<Response, Input, State>
    ) : this(
        input,
        Collections.singletonList(responses),
        state,
    )
}
