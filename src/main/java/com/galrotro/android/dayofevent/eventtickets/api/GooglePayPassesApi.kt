/*
 * Fetches Google Pay passes as an Rx Single, either from an API URL or for a list of ticket IDs.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import io.reactivex.Single

interface GooglePayPassesApi {

  fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse>
  fun googlePayPasses(ticketIds: List<String>): Single<GooglePayPassesResponse>
}
