/*
 * Exposes a request's results, errors and state as separate observable streams.
 */
package com.galrotro.android.rx

import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable

interface Request2<T> {
    fun result(): Observable<T>

    fun errors(): Observable<Throwable>

    fun requestState(): Observable<RequestState>
}
