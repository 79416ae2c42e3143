/*
 * Public controller that forwards every pagination call to an internal controller and republishes
 * that controller's model stream as output. The secondary constructor builds the internal
 * controller with the API wrapped in BuzzfeedApiWrapper, while the private primary constructor
 * takes one directly. The init block subscribes the output relay to the model stream during
 * construction, so output is ready before getOutput is first called. The no-argument reload and
 * clear act on the list whose id equals the internal controller's id.
 */
package com.galrotro.android.buzzfeed.api

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.buzzfeed.api.model.BuzzfeedModel
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Scheduler

/**
 * Implementation of BuzzfeedController, backed by a [BuzzfeedInternalController].
 */
class BuzzfeedControllerImpl<Response : BuzzfeedResponse, Input : Any, State>
private constructor(private val controller: BuzzfeedInternalController<Response, Input, State>) : BuzzfeedController<Response, Input, State>, BuzzfeedPaginatedController<Input>
{
    /**
     * A null initial response marks the root, and the wrapper assigns content types before responses reach
     * the model.
     */
    constructor(
        id: String,
        rootUrl: String,
        initialInput: Input,
        buzzfeedApi: BuzzfeedApi<Response, Input>,
        requestScheduler: Scheduler,
        buzzfeedStateDelegate: BuzzfeedStateDelegate<Response, State>,
        buzzfeedUrlDelegate: BuzzfeedUrlDelegate<Response, Input>,
        buzzfeedResponseDelegate: BuzzfeedResponseDelegate<Response>
    ) : this(
        controller = BuzzfeedInternalControllerImpl(
            initialResponse = null,
            id = id,
            rootUrl = rootUrl,
            initialInput = initialInput,
            api = BuzzfeedApiWrapper(buzzfeedApi),
            requestScheduler = requestScheduler,
            stateDelegate = buzzfeedStateDelegate,
            urlDelegate = buzzfeedUrlDelegate,
            responseDelegate = buzzfeedResponseDelegate
        )
    )

    /**
     * BehaviorRelay keeps the latest output, so a subscriber that arrives after a model update
     * still gets the current state at once.
     */
    private val output: BehaviorRelay<BuzzfeedOutput<Response, Input, State>> = BehaviorRelay.create()

    init {
        // Every model update is turned into an output and pushed to the relay
        controller.model.map { makeOutput(it) }.subscribe(output)
    }

    override fun getOutput(): BehaviorRelay<BuzzfeedOutput<Response, Input, State>> {
        return output
    }

    override fun loadMore(listId: String, overrideError: Boolean) {
        controller.loadMore(listId, overrideError)
    }

    override fun loadMoreVertically(overrideError: Boolean) {
        controller.loadMoreVertically(overrideError)
    }

    override fun reload(listId: String) {
        controller.reload(listId)
    }

    /**
     * Uses controller.id as the list id, which here is the id given to the public constructor.
     */
    override fun reload() {
        controller.reload(controller.id)
    }

    override fun clear() {
        controller.clear(controller.id)
    }

    override fun clear(listId: String) {
        controller.clear(listId)
    }

    /**
     * Converts recursively: each inner model becomes a nested output, so the output tree keeps the
     * model tree's shape and order.
     */
    private fun makeOutput(model: BuzzfeedModel<Response, Input, State>): BuzzfeedOutput<Response, Input, State> {
        return BuzzfeedOutput(
            model.input,
            model.state,
            model.topLevelResponses,
            model.inners.map { makeOutput(it) }
        )
    }
}
