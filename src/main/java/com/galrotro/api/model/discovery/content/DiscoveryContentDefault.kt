/*
 * Gson fills the four shared overrides, taking the keys data_type and style_type for the
 * underscore-prefixed ones; CREATOR comes from AutoParcelable.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import io.mironov.smuggler.AutoParcelable

/**
 * Content of a data type this version does not know: the shared fields only.
 */
data class DiscoveryContentDefault(
    override var id: String? = null,
    override var type: String? = null,
    @SerializedName("data_type") override var _dataType: String? = null,
    @SerializedName("style_type") override var _styleType: String? = null
) : DiscoveryContent() {

    /**
     * The data class copy() makes a new instance with the same four strings, so reassigning a
     * field in either never reaches the other.
     */
    override fun makeCopy(): DiscoveryContent = copy()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentDefault> = AutoParcelable.Companion.creator(DiscoveryContentDefault::class.java)
    }
}
