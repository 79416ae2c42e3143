/*
 * A stateless RxJava function that maps a Uri Request2 to its requestState() stream. Callers then
 * observe the request's progress rather than its Uri result.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import com.galrotro.android.rx.Request2
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object EventTicketsPresenterImplStart24 : Function<Request2<Uri>, Observable<RequestState>> {

  override fun apply(request: Request2<Uri>): Observable<RequestState> = request.requestState()
}
