/*
 * Builds the WidgetsApi for a core API by wrapping it in WidgetsApiImpl.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi

class WidgetsApiModule {

    fun provideEventTicketsApi(api: CoreGalroTroApi): WidgetsApi = WidgetsApiImpl(api)
}
