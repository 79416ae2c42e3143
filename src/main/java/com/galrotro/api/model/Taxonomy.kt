/*
 * Parcelable category node holding its own id, its parent_id and a nullable name, with Long
 * constants for fixed category ids kept beside CREATOR.
 */
package com.galrotro.api.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

import io.mironov.smuggler.AutoParcelable

data class Taxonomy(
        @JvmField var id: Long,
        @SerializedName("parent_id") @JvmField var parentId: Long,
        var name: String?) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Taxonomy> = AutoParcelable.Companion.creator(Taxonomy::class.java)


        /**
         * Declared const, so these inline as compile-time Long values usable in when branches.
         */
        const val SPORT: Long = 1_000_000
        const val CONCERT: Long = 2_000_000
        const val MUSIC_FESTIVAL: Long = 2_010_000
        const val THEATER: Long = 3_000_000
    }
}
