/*
 * Holds one autocomplete list result that Gson fills from JSON, with SerializedName mapping the
 * snake_case keys, and makes it Parcelable. writeToParcel writes the six fields in declaration
 * order, and AutocompleteListAutoCreator reads them back in that same order. Adding, removing or
 * reordering a field means changing both places together.
 */
package com.galrotro.api.model.autocomplete

import com.galrotro.api.model.helper.writeNullable
import com.galrotro.api.model.helper.writeFlag
import android.os.Parcelable
import android.os.Parcel
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.Image
import com.galrotro.api.model.discovery.ListResource

import io.mironov.smuggler.AutoParcelable

data class AutocompleteList(
    var name: String?,
    var score: Double?,

    @SerializedName("list_resource")
    var listResource: ListResource?,

    @SerializedName("related_list_resource")
    var relatedListsResource: ListResource?,

    var images: Image?,

    @SerializedName("image")
    var imageUrl: String?,
) : AutoParcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Copying the mutable property into a local lets the compiler smart-cast it to non-null
        // for writeDouble; the property itself cannot be smart-cast.
        val score = score
        parcel.writeFlag(score != null)
        if (score != null) parcel.writeDouble(score)
        parcel.writeNullable(listResource, flags)
        parcel.writeNullable(relatedListsResource, flags)
        parcel.writeNullable(images, flags)
        parcel.writeString(imageUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutocompleteList> = AutocompleteListAutoCreator()
    }
}
