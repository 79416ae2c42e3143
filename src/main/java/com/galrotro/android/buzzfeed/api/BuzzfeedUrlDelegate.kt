/*
 * Derives request urls: a head url from the input and prior content, a next url from the input and
 * prior responses; either may be null.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContentList
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

interface BuzzfeedUrlDelegate<Response : BuzzfeedResponse, Input> {
    fun getHeadUrl(input: Input, priorOutput: BuzzfeedContentList): String?
    fun getNextUrl(input: Input, priorResponses: List<Response>): String?
}
