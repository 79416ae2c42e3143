/*
 * Gson fills the shared fields, using the data_type and style_type keys for the
 * underscore-prefixed ones, plus the data resource; CREATOR comes from AutoParcelable.
 */
package com.galrotro.api.model.discovery.content

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.DiscoveryListResource
import io.mironov.smuggler.AutoParcelable

/**
 * Points at a list that is fetched on its own; data says where.
 */
data class DiscoveryContentListPointer(
    override var id: String? = null,
    override var type: String? = null,
    @SerializedName("data_type") override var _dataType: String? = null,
    @SerializedName("style_type") override var _styleType: String? = null,
    var data: DiscoveryListResource? = null
) : DiscoveryContent() {

    /**
     * copy() is shallow: the copy shares the same DiscoveryListResource, so a change inside data
     * shows in both.
     */
    override fun makeCopy(): DiscoveryContent = copy()

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryContentListPointer> = AutoParcelable.Companion.creator(DiscoveryContentListPointer::class.java)
    }
}
