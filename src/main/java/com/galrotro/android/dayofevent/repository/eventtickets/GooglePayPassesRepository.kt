/*
 * Declares how callers get Google Pay pass URIs, by API URL or by ticket ids, and how they observe
 * or clear the cached pass request.
 */
package com.galrotro.android.dayofevent.repository.eventtickets

import android.net.Uri

import com.galrotro.android.rx.Request2

import io.reactivex.Observable

interface GooglePayPassesRepository {

    fun getGooglePayPassUri(apiUrl: String): Observable<Uri>

    fun getGooglePayPassUri(ticketIds: List<String>): Observable<Uri>

    fun passesUri(): Observable<Request2<Uri>>

    fun consumeCachedPass()
}
