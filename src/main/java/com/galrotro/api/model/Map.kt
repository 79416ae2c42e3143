/*
 * Parcelable pair of nullable ids whose JSON keys, lacking SerializedName, match the property
 * names as written.
 */
package com.galrotro.api.model

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class Map(
        var id: String?,
        var retina_id: String?): AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Map> = AutoParcelable.Companion.creator(Map::class.java)
    }
}
