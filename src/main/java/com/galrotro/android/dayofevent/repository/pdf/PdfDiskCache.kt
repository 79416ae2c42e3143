package com.galrotro.android.dayofevent.repository.pdf

import android.net.Uri
import io.reactivex.Maybe
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Downloaded ticket PDFs on disk, handed out as content uris that a PDF viewer may open.
 */
interface PdfDiskCache {
    fun cachePdf(requestData: PdfRequestData, response: Response<ResponseBody>): Single<Uri>

    /** Empty when the PDF is not on disk. */
    fun retrievePdf(requestData: PdfRequestData): Maybe<Uri>

    fun eventIdsOnDisk(): Single<Set<String>>

    fun deleteAll(eventIds: Set<String>): Single<Boolean>
}
