/*
 * Models a discovery list that Gson fills from JSON, using the snake_case keys given in
 * SerializedName, and that Android parcels through the creator AutoParcelable generates. When an
 * instance is constructed, the init block replaces each content item with the result of
 * GalroTroApiUtils.copyDiscoveryContentObject.
 */
package com.galrotro.api.model.discovery

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.content.DiscoveryContent
import com.galrotro.api.util.GalroTroApiUtils
import io.mironov.smuggler.AutoParcelable

data class DiscoveryList(
    @JvmField var id: String?,
    @JvmField var tag: String?,
    @SerializedName("display_info") @JvmField var displayInfo: DiscoveryDisplayInfo? = DiscoveryDisplayInfo(),
    @JvmField var contentId: Long?,
    @SerializedName("is_group") @JvmField var isGroup: Boolean,
    @JvmField var url: String?,
    @SerializedName("group_url") @JvmField var groupUrl: String?,
    @SerializedName("version_id") @JvmField var versionId: Long?,
    @SerializedName("allowed_options") @JvmField var allowedOptions: List<DiscoveryListOption>? = mutableListOf(),
    @JvmField var content: List<DiscoveryContent>? = mutableListOf()
) : AutoParcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as the static field that the Android Parcelable contract looks
         * up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveryList> = AutoParcelable.Companion.creator(DiscoveryList::class.java)
    }

    /**
     * A null content list ends up as an empty list, and the copied items keep their original
     * order.
     */
    init {
        // Keep our own copies of the content items rather than the instances passed in
        val result = mutableListOf<DiscoveryContent>()
        content?.forEach {
            result.add(GalroTroApiUtils.copyDiscoveryContentObject(it))
        }
        content = result
    }

    /**
     * copy() runs the primary constructor, so the init block copies the content items again; all
     * other fields, such as allowedOptions, are passed over as the same references.
     */
    fun makeCopy(): DiscoveryList {
        return copy()
    }
}
