/*
 * Holds the path of a list resource, read by Gson from resource_path, plus its arguments. The
 * arguments default to an empty ListResourceArguments when omitted.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

data class ListResource(
    @SerializedName("resource_path") @JvmField var resourcePath: String? = null,
    @JvmField var arguments: ListResourceArguments? = ListResourceArguments()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListResource> = AutoParcelable.Companion.creator(ListResource::class.java)
    }
}
