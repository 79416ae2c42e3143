/*
 * Supplies the ticket-specific pieces to the shared image store base: which URL to fetch for an
 * EventTicket, how to wrap the resulting URI Observable together with its ticket, and that no
 * query parameters are added.
 */
package com.galrotro.android.dayofevent.repository.eventtickets.screenshot

import android.net.Uri
import com.galrotro.android.dayofevent.eventtickets.api.EventTicket
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager
import com.galrotro.android.dayofevent.repository.image.AbstractDayOfEventImageStore
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.sebchlan.picassocompat.PicassoCompat
import io.reactivex.Observable

class DefaultEventTicketScreenshotStore(
    picasso: PicassoCompat,
    schedulerFactory: RxSchedulerFactory2,
    fileManager: DayOfEventRepositoryFileManager
) : AbstractDayOfEventImageStore<EventTicket, ScreenshotTicketMeta>(picasso, schedulerFactory, fileManager),
    EventTicketsScreenshotStore {

    /**
     * Null when the ticket has no image or the image has no URL.
     */
    override fun getImageUrl(item: EventTicket) = item.image?.url

    override fun createImageMeta(item: EventTicket, cachedUri: Observable<Uri>) = ScreenshotTicketMeta(cachedUri, item)

    override fun appendImageUriQueryParams(builder: Uri.Builder) = builder
}
