/*
 * Holds a header item together with the stream of its stored uri.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.header

import android.net.Uri
import io.reactivex.Observable

data class HeaderImageMeta(
    val uri: Observable<Uri>,
    val item: HeaderImageData
)
