package com.galrotro.api.model.response.meta

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

/**
 * The "meta" block of a response; status is the HTTP status the server reports.
 */
open class Meta(@JvmField var status: Int = 0) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Meta> = AutoParcelable.Companion.creator(Meta::class.java)
    }
}
