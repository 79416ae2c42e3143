/*
 * Turns PDF download requests into a stream of progress states. downloadPdf pushes a request into
 * a relay, and the pipeline built at construction handles it on the io scheduler: it tries the
 * disk cache, falls back to the network, caches the response, and publishes Loading, then Done or
 * Error. Observers should subscribe before requesting, because a PublishRelay replays nothing.
 */
package com.galrotro.android.dayofevent.repository.pdf

import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class PdfRepositoryImpl(
    private val pdfApi: PdfApi,
    private val pdfDiskCache: PdfDiskCache
) : PdfRepository {

    private val triggerRelay = PublishRelay.create<PdfRequestData>()
    private val updateRelay = PublishRelay.create<PdfDownloadState>()

    init {
        // flatMapMaybe lets several requests run at once, so their Done states may arrive out of
        // order. Each request's errors are reported and then swallowed, which keeps this
        // subscription alive for later requests.
        triggerRelay.observeOn(Schedulers.io())
            .doOnNext { updateRelay.accept(PdfDownloadState.Loading) }
            // serve the cached file if present, otherwise download and cache it
            .flatMapMaybe { requestData ->
                pdfDiskCache.retrievePdf(requestData)
                    .switchIfEmpty(
                        Single.fromCallable { pdfApi.downloadPdf(requestData.url).execute() }
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .flatMap { response ->
                                if (response.isSuccessful && response.body() != null) {
                                    Single.just(response)
                                } else {
                                    // A null body also counts as a failure, so cachePdf only
                                    // receives a response that has a body.
                                    Single.error(IllegalStateException("Unsuccessful PDF fetch"))
                                }
                            }
                            .flatMap { response ->
                                pdfDiskCache.cachePdf(requestData, response)
                            }
                            .toMaybe()
                    )
                    .doOnError { updateRelay.accept(PdfDownloadState.Error(it)) }
                    .onErrorResumeNext(Maybe.empty())
            }
            .subscribe(
                { updateRelay.accept(PdfDownloadState.Done(it)) },
                { updateRelay.accept(PdfDownloadState.Error(it)) }
            )
    }

    override fun downloadPdf(
        ticketGroupId: String,
        url: String,
        eventId: String,
    ) {
        triggerRelay.accept(
            PdfRequestData(
                id = ticketGroupId,
                url = url,
                eventId = eventId,
            )
        )
    }

    /**
     * The relay is hot, so subscribers only see states emitted after they subscribe.
     */
    override fun pdfDownloadUpdates(): Observable<PdfDownloadState> = updateRelay

    override fun purgeCachedEventsIfNecessary(newEvents: Set<String>): Observable<Boolean> {
        // take(1) uses only the first listing of the disk, so at most one deleteAll runs per call.
        return pdfDiskCache
            .eventIdsOnDisk()
            // get the set of events on disk
            .toObservable()
            .take(1)
            .determineEventsToPurge(newEvents)
            .flatMapSingle(pdfDiskCache::deleteAll)
    }
}
