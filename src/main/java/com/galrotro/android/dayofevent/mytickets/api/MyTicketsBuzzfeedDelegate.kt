/*
 * Supplies the My Tickets rules that the generic Buzzfeed controller plugs in: which state objects
 * to use, when to load more without user action, where head and next pages come from, and how to
 * build, empty or fake a response. Each state getter builds a new instance on every read.
 * defaultEmptyResponse and noTickets build empty results, and noTickets is what the controller
 * emits for a logged-out user.
 */
package com.galrotro.android.dayofevent.mytickets.api

import com.galrotro.android.buzzfeed.api.BuzzfeedResponseDelegate
import com.galrotro.android.buzzfeed.api.BuzzfeedUrlDelegate
import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.api.model.BuzzfeedStateDelegate
import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedInput
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedList
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedResponse
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedState

object MyTicketsBuzzfeedDelegate {

    val stateDelegate: BuzzfeedStateDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState> =
        object :
            BuzzfeedStateDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedState> {
            override val none get() = MyTicketsBuzzfeedState.None()
            override val loading get() = MyTicketsBuzzfeedState.Loading()
            override val complete get() = MyTicketsBuzzfeedState.Complete()
            override val noMoreNext get() = MyTicketsBuzzfeedState.NoMoreNext()
            override fun getErrorReloading(throwable: Throwable) =
                MyTicketsBuzzfeedState.ErrorReloading(throwable = throwable)

            override fun getErrorLoadingMore(throwable: Throwable) =
                MyTicketsBuzzfeedState.ErrorLoadingMore(throwable = throwable)

            // Auto-loading depends only on the first response's isLastInParent flag, and never
            // happens in an error or NoMoreNext state. For example, state Complete with a first
            // response whose isLastInParent is true gives true.
            override fun shouldAutoLoadMore(
                responses: List<MyTicketsBuzzfeedResponse>,
                state: MyTicketsBuzzfeedState,
            ): Boolean = when (state) {
                is MyTicketsBuzzfeedState.None,
                is MyTicketsBuzzfeedState.Loading,
                is MyTicketsBuzzfeedState.Complete,
                -> {
                    // With no responses yet, or no data in the first one, the result is false.
                    responses.firstOrNull()?.data?.isLastInParent ?: false
                }
                is MyTicketsBuzzfeedState.ErrorLoadingMore,
                is MyTicketsBuzzfeedState.ErrorReloading,
                is MyTicketsBuzzfeedState.NoMoreNext,
                -> false
            }
        }

    val urlDelegate: BuzzfeedUrlDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput> =
        object : BuzzfeedUrlDelegate<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput> {
            override fun getHeadUrl(input: MyTicketsBuzzfeedInput, priorOutput: BuzzfeedContentList): String? {
                // The cast expects a MyTicketsBuzzfeedContentList, and any other
                // BuzzfeedContentList throws ClassCastException. When meta is missing, the head
                // URL is null.
                return (priorOutput as MyTicketsBuzzfeedContentList).meta?.headUrl
            }

            override fun getNextUrl(input: MyTicketsBuzzfeedInput, priorResponses: List<MyTicketsBuzzfeedResponse>): String? {
                // Paging follows the last response only. The result is null when the list is empty
                // or the last response has no data or meta.
                return priorResponses.lastOrNull()?.data?.meta?.nextUrl
            }
        }

    val responseDelegate: BuzzfeedResponseDelegate<MyTicketsBuzzfeedResponse> =
        object : BuzzfeedResponseDelegate<MyTicketsBuzzfeedResponse> {
            override fun generateInitialResponse(buzzfeedContentList: BuzzfeedContentList) =
                MyTicketsBuzzfeedResponse(buzzfeedContentList as MyTicketsBuzzfeedContentList)

            // Nested copies keep the response, the list and its meta, and replace only the
            // innermost content with an empty list.
            override fun empty(response: MyTicketsBuzzfeedResponse) =
                response.copy(data = response.data.copy(data = response.data.data.copy(content = emptyList())))

            override fun mockEmpty(rootUrl: String?): MyTicketsBuzzfeedResponse = defaultEmptyResponse(rootUrl)
        }

    /**
     * The fake response is a vertical list with no content whose meta.nextUrl is rootUrl, so
     * getNextUrl on a list holding just this response returns rootUrl.
     */
    fun defaultEmptyResponse(rootUrl: String?) = MyTicketsBuzzfeedResponse(
        data = MyTicketsBuzzfeedContentList(
            id = "",
            type = "list",
            dataType = "list",
            styleType = "list_vertical",
            data = MyTicketsBuzzfeedList(
                content = emptyList(),
                displayInfo = MyTicketsBuzzfeedList.DisplayInfo(),
            ),
            meta = MyTicketsBuzzfeedContentList.Meta(nextUrl = rootUrl),
            localMetadata = null,
        ),
    )

    /**
     * The default NoMoreNext state also makes shouldAutoLoadMore return false, and both response
     * lists are empty.
     */
    fun noTickets(
        input: MyTicketsBuzzfeedInput = MyTicketsBuzzfeedInput(),
        state: MyTicketsBuzzfeedState = MyTicketsBuzzfeedState.NoMoreNext(),

    ) : BuzzfeedOutput<MyTicketsBuzzfeedResponse, MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState> {
        return BuzzfeedOutput(
            input = input,
            state = state,
            topLevelResponses = emptyList(),
            innersResponses = emptyList()
        )
    }
}
