package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.toSingleCompat
import io.reactivex.Single

class GooglePayPassesApiImpl(
  val coreGalroTroApi: CoreGalroTroApi
) : GooglePayPassesApi {

  /**
   * Both overloads only delegate to CoreGalroTroApi and convert its result to a Single with
   * toSingleCompat.
   */
  override fun googlePayPasses(apiUrl: String): Single<GooglePayPassesResponse> =
    coreGalroTroApi.googlePayPasses(apiUrl).toSingleCompat()

  override fun googlePayPasses(ticketIds: List<String>): Single<GooglePayPassesResponse> =
    coreGalroTroApi.googlePayPasses(ticketIds).toSingleCompat()
}
