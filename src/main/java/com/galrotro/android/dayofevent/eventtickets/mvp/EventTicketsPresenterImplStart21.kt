/*
 * A stateless RxJava function that turns a Uri Request2 into an Observable of its Uri through the
 * asObservable extension.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import android.net.Uri
import com.galrotro.android.rx.Request2
import com.galrotro.android.rx.asObservable
import io.reactivex.Observable
import io.reactivex.functions.Function

internal object EventTicketsPresenterImplStart21 : Function<Request2<Uri>, Observable<Uri>> {

  override fun apply(request: Request2<Uri>): Observable<Uri> = request.asObservable()
}
