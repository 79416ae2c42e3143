/*
 * Builds Response values: an empty one for an optional root url, an empty form of a given
 * response, or an initial one from a content list.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedResponseDelegate<Response : BuzzfeedResponse> {
    fun mockEmpty(rootUrl: String?): Response

    fun empty(response: Response): Response

    fun generateInitialResponse(buzzfeedContentList: BuzzfeedContentList): Response
}
