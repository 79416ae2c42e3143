/*
 * Provides the event-ticket, PDF and pay-passes APIs. Each method builds a new implementation
 * around the given CoreGalroTroApi and is marked with EventTicketsApiScope, so all three share one
 * lifetime.
 */
package com.galrotro.android.dayofevent.eventtickets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApiImpl

class EventTicketsApiModule {

    @EventTicketsApiScope
    fun provideEventTicketsApi(
        api: CoreGalroTroApi,
    ): EventTicketsApi = EventTicketsApiImpl(api)

    @EventTicketsApiScope
    fun providePdfApi(
        api: CoreGalroTroApi,
    ): PdfApi = PdfApiImpl(api)

    @EventTicketsApiScope
    fun provideGooglePayPassesApi(
        api: CoreGalroTroApi,
    ): GooglePayPassesApi = GooglePayPassesApiImpl(api)
}
