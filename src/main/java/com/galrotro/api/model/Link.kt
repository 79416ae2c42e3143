/*
 * Holds a link's optional id, URL and provider; CREATOR comes from AutoParcelable's creator for
 * this class.
 */
package com.galrotro.api.model

import android.os.Parcelable
import io.mironov.smuggler.AutoParcelable

data class Link(
    @JvmField var id: String? = null,
    @JvmField var url: String? = null,
    @JvmField var provider: String? = null
) : AutoParcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Link> = AutoParcelable.Companion.creator(Link::class.java)
    }
}
