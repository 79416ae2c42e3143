/*
 * Fetches a typed response for an event as an Rx Single.
 */
package com.galrotro.android.dayofevent.api.core

import io.reactivex.Single

interface DayOfEventApi<Response> {

    fun response(eventId: String, refreshCount: Long?): Single<Response>

}
