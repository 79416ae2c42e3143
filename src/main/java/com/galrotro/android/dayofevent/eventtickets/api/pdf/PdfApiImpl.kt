/*
 * Implements PdfApi by handing each PDF download URL to the core API client and returning that
 * client's Retrofit call unchanged.
 */
package com.galrotro.android.dayofevent.eventtickets.api.pdf

import com.galrotro.android.contract.CoreGalroTroApi
import okhttp3.ResponseBody
import retrofit2.Call

class PdfApiImpl(
    private val coreGalroTroApi: CoreGalroTroApi
) : PdfApi {

    override fun downloadPdf(url: String): Call<ResponseBody> {
        return coreGalroTroApi.downloadPdf(url)
    }
}
