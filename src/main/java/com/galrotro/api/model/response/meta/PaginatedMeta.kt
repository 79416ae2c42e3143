package com.galrotro.api.model.response.meta

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * The "meta" block of a paged response: the result count, the page size and the page number.
 */
class PaginatedMeta(
    @JvmField var total: Int = 0,
    @JvmField @SerializedName("per_page") var perPage: Int = 0,
    @JvmField var page: Int = 0
) : Meta() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaginatedMeta> = AutoParcelable.Companion.creator(PaginatedMeta::class.java)
    }
}
