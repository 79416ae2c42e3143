/*
 * Models a discovery item that carries a DiscoveryList and an optional meta list, with Gson
 * mapping data_type and style_type onto the underscored fields. Writing happens in writeToParcel
 * and reading in the AutoCreator held by CREATOR, so the two must change together.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.discovery.DiscoveryList

@SuppressLint("ParcelCreator")
data class DiscoveryContentList(
	override var id: String?,
	override var type: String?,
	@SerializedName("data_type")
	override var _dataType: String?,
	@SerializedName("style_type")
	override var _styleType: String?,
	var data: DiscoveryList?,
	var meta: DiscoveryContentMetaList? = DiscoveryContentMetaList()
) : DiscoveryContent() {

	/**
	 * Unlike a plain copy(), which would reuse the same references, this builds new data and meta
	 * objects instead of sharing them.
	 */
	override fun makeCopy() = this.copy(
		id = id,
		type = type,
		_dataType = _dataType,
		_styleType = _styleType,
		data = data?.makeCopy(),
		meta = DiscoveryContentMetaList(meta)
	)

	override fun describeContents() = 0

	// Field order must match DiscoveryContentList$$AutoCreator; nullable parcelables carry a presence flag.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(type)
		parcel.writeString(_dataType)
		parcel.writeString(_styleType)
		// The local val lets the null check smart-cast the mutable property.
		val data = data
		if (data != null) {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}
		val meta = meta
		if (meta != null) {
			parcel.writeInt(1)
			meta.writeToParcel(parcel, flags)
		} else {
			parcel.writeInt(0)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiscoveryContentList> = `DiscoveryContentList$$AutoCreator`()
	}

}
