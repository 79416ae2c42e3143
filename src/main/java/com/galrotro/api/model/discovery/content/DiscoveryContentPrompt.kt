/*
 * Models a discovery item whose payload is an optional PromptData with an optional
 * DiscoveryContentMeta. writeToParcel flattens it, and the AutoCreator held by CREATOR reads it
 * back in the same order.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.response.PromptData

@SuppressLint("ParcelCreator")
data class DiscoveryContentPrompt(
	override var id: String?,
	override var type: String?,
	@SerializedName("data_type")
	override var _dataType: String?,
	@SerializedName("style_type")
	override var _styleType: String?,
	var data: PromptData?,
	var meta: DiscoveryContentMeta? = DiscoveryContentMeta()
) : DiscoveryContent() {

	/**
	 * This is a shallow data-class copy, so data and meta stay shared with the original.
	 */
	override fun makeCopy(): DiscoveryContent = this.copy()

	override fun describeContents() = 0

	// Field order must match DiscoveryContentPrompt$$AutoCreator; data carries a presence flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(type)
		parcel.writeString(_dataType)
		parcel.writeString(_styleType)
		val data = data
		if (data != null) {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}
		// writeParcelable also records the class name or a null marker, so meta needs no separate
		// flag. The reader must use readParcelable to match.
		parcel.writeParcelable(meta, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiscoveryContentPrompt> = `DiscoveryContentPrompt$$AutoCreator`()
	}

}
