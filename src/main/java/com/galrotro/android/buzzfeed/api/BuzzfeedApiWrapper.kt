/*
 * Wraps another BuzzfeedApi: each request is passed on unchanged, and the map step calls typing
 * methods on the response's data before emitting that same response object.
 */
package com.galrotro.android.buzzfeed.api

import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.android.buzzfeed.model.BuzzfeedResponse
import io.reactivex.Single

/** When a [BuzzfeedResponse] is received, assigns the types of its content models */
internal class BuzzfeedApiWrapper<Response : BuzzfeedResponse, Input>(private val buzzfeedApi: BuzzfeedApi<Response, Input>) : BuzzfeedApi<Response, Input> {

  override fun getResponse(input: Input, url: String): Single<Response> {
    return buzzfeedApi.getResponse(input, url).map { response ->
      when(val responseData = response.data) {
        is BuzzfeedContent -> responseData.assignTypes()
        else -> Unit
      }

      // Runs for every response's data, whether or not it matched the BuzzfeedContent branch
      // above.
      response.data.assignContentTypes()

      return@map response
    }
  }
}
