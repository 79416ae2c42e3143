/*
 * Serves the markets list through one shared RequestHolder, loading it when request() runs the
 * single RequestImpl built at construction.
 */
package com.galrotro.android.sdk.listing

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.RequestHolder
import com.galrotro.android.rx.RequestImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.api.model.markets.Market

class MarketsControllerImpl(
    coreGalroTroApi: CoreGalroTroApi,
    rxSchedulerFactory: RxSchedulerFactory
) : MarketsController {
    /**
     * The API call runs on the api scheduler and delivers on the main one, and a null markets
     * field becomes an empty list.
     */
    private val request = RequestImpl<List<Market>>(
        coreGalroTroApi.markets(false, true, false).map { it.markets ?: emptyList() },
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main()
    )

    private val holder = RequestHolder(request)

    override fun getHolder(): RequestHolder<List<Market>> = holder

    override fun request() = request.execute()
}
