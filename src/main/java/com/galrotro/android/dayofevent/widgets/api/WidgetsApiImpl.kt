/*
 * Fetches the widgets for one event through the core API as an RxJava 2 Single.
 */
package com.galrotro.android.dayofevent.widgets.api

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.rx.CallMapper

import hu.akarnokd.rxjava.interop.RxJavaInterop

import io.reactivex.Single

class WidgetsApiImpl(private val api: CoreGalroTroApi) : WidgetsApi {

    override fun response(eventId: String, refreshCount: Long?): Single<WidgetsResponse> {
        // The copy replaces any eventId in the server response with the requested one.
        return RxJavaInterop
            .toV2Single(CallMapper.fromCallCompat(api.widgets(eventId)))
            .map { response -> response.copy(eventId = eventId) }
    }
}
