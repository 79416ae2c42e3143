/*
 * Extension functions that traverse a BuzzfeedOutput tree, whose nodes hold top-level responses
 * and nested inner outputs. A node's responses are visited before its inners, in list order.
 * assignTypesAndRank changes responses in place, typing every response's data before ranking
 * contents. BuzzfeedOutput's init calls it, so each output is prepared when it is built.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

/**
 * Returns the same instance, so it can be chained; nothing is copied.
 */
public fun <Response, Input, State> BuzzfeedOutput<Response, Input, State>.assignTypesAndRank(): BuzzfeedOutput<Response, Input, State> where Response : BuzzfeedResponse {

    // first assign types to each content so we can do filtering on them
    walkDown {
        it.data.assignTypes()
    }

    // then assign ranks for each content within a parent
    assignRankWithinParent()

    return this
}

private fun <Response, Input, State> BuzzfeedOutput<Response, Input, State>.assignRankWithinParent(): BuzzfeedOutput<Response, Input, State> where Response : BuzzfeedResponse {

    // zero-indexed
    var count = 0

    topLevelResponses.forEach { response ->
        val list = response.data.data.content
        list.forEachIndexed { index, content ->
            content.localMetadata?.rankWithinParent = index + count
            // This is the size of this response's own list (3 or 2 in the example), not the
            // running total.
            content.localMetadata?.totalParentSize = list.size

            // in the case that there is a filter applied to this content somewhere _deeper_
            // in the tree, let's look that up for the user

            innersResponses
                .asSequence()
                .flatMap { inner ->
                    inner.topLevelResponses.asSequence()
                }
                .filter { topLevelResponseInInner ->
                    topLevelResponseInInner.data.id == content.id
                }
                .map { matchingTopLevel ->
                    matchingTopLevel.data
                }
                .filterIsInstance<BuzzfeedContent>()
                .forEach { topLevelResponseInInnerContent ->
                    topLevelResponseInInnerContent.localMetadata?.rankWithinParent = content.rankWithinParent
                }
        }
        count += list.size
    }

    // Each inner output recurses with its own count starting at zero, so its ranks are local to
    // that output.
    innersResponses.forEach { inner ->
        inner.assignRankWithinParent()
    }

    return this
}

public fun <Response, Input, State> BuzzfeedOutput<Response, Input, State>.walkDown(callback: (BuzzfeedResponse) -> Unit): Unit where Response : BuzzfeedResponse {
    topLevelResponses.forEach { response ->
        callback(response)
    }

    innersResponses.forEach { inner ->
        inner.walkDown(callback = callback)
    }
}

/**
 * Calls back once per item in every visited response's content list, in traversal order.
 */
public fun <Response, Input, State> BuzzfeedOutput<Response, Input, State>.walkDownContent(callback: (BuzzfeedContent) -> Unit): Unit where Response : BuzzfeedResponse {
    walkDown { response ->
        response.data.data.content.forEach { content ->

            callback(content)
        }
    }
}
