/*
 * Models a discovery item whose payload is a non-null Performer plus a tracking flag.
 * writeToParcel flattens it, and the AutoCreator exposed through CREATOR rebuilds it.
 */
package com.galrotro.api.model.discovery.content

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.galrotro.api.model.performer.Performer

@SuppressLint("ParcelCreator")
data class DiscoveryContentPerformer(
	override var id: String?,
	override var type: String?,
	@SerializedName("data_type")
	override var _dataType: String?,
	@SerializedName("style_type")
	override var _styleType: String?,
	var data: Performer,
	var isTracking: Boolean = false
) : DiscoveryContent() {

	/**
	 * The data-class copy is shallow, so the copy and the original share the same Performer
	 * object.
	 */
	override fun makeCopy() = this.copy()

	override fun describeContents() = 0

	// Field order must match DiscoveryContentPerformer$$AutoCreator.
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeString(type)
		parcel.writeString(_dataType)
		parcel.writeString(_styleType)
		data.writeToParcel(parcel, flags)
		// The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
		// nonzero value as true.
		parcel.writeInt(if (isTracking) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DiscoveryContentPerformer> = `DiscoveryContentPerformer$$AutoCreator`()
	}

}
