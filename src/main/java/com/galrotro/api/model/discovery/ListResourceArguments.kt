/*
 * Wraps a map from each argument name to a list of string values, so one name can carry several
 * values. The map defaults to an empty HashMap when omitted.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class ListResourceArguments(
    @JvmField var arguments: Map<String, List<String>>? = hashMapOf()
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListResourceArguments> = AutoParcelable.Companion.creator(ListResourceArguments::class.java)
    }
}
