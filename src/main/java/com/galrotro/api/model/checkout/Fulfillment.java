/*
 * Holds the shared status, display status, message, kind and UTC timestamp of a checkout
 * fulfillment. Gson fills these fields from JSON, and Android passes them between components as a
 * Parcel. Each subclass first calls the writeToParcel and Parcel constructor shown here and then
 * handles its own data, so the base field order written here must match the order read back.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.galrotro.api.gson.UtcIso8601DateTypeAdapter;

import java.util.Date;

public abstract class Fulfillment implements Parcelable {

	public static final String ELECTRONIC = "electronic";
	public static final String SHIP = "ship";

	public String status;

	@SerializedName("display_status")
	public String displayStatus;

	public String message;
	
	public FulfillmentType type;

	@JsonAdapter(UtcIso8601DateTypeAdapter.class)
	@SerializedName("datetime_utc")
	public Date dateTime;

	public Fulfillment() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.status);
		dest.writeString(this.displayStatus);
		dest.writeString(this.message);
		// -1 stands in for a null date on the wire, and the Parcel constructor turns -1 back into
		// null.
		dest.writeLong(this.dateTime != null ? this.dateTime.getTime() : -1);
		// The enum is stored by ordinal, with -1 for null, so reordering the FulfillmentType
		// constants changes what an existing parcel decodes to.
		dest.writeInt(this.type == null ? -1 : this.type.ordinal());
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them. Subclass Parcel
	 * constructors call this first and then read their own payload.
	 */
	protected Fulfillment(Parcel in) {
		this.status = in.readString();
		this.displayStatus = in.readString();
		this.message = in.readString();
		long tmpDateTime = in.readLong();
		this.dateTime = tmpDateTime == -1 ? null : new Date(tmpDateTime);
		int tmpType = in.readInt();
		this.type = tmpType == -1 ? null : FulfillmentType.values()[tmpType];
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing getClass means a FulfillmentElectronic never equals a FulfillmentShipping,
		// even when every base field matches.
		if (o == null || getClass() != o.getClass()) return false;

		Fulfillment that = (Fulfillment) o;

		if (status != null ? !status.equals(that.status) : that.status != null) return false;
		if (displayStatus != null ? !displayStatus.equals(that.displayStatus) : that.displayStatus != null)
			return false;
		if (message != null ? !message.equals(that.message) : that.message != null) return false;
		if (dateTime != null ? !dateTime.equals(that.dateTime) : that.dateTime != null)
			return false;
		return type == that.type;

	}

	@Override
	public int hashCode() {
		// Combines the same five fields that equals compares, using multiplier 31 and counting
		// null as 0, so equal objects hash alike.
		int result = status != null ? status.hashCode() : 0;
		result = 31 * result + (displayStatus != null ? displayStatus.hashCode() : 0);
		result = 31 * result + (message != null ? message.hashCode() : 0);
		result = 31 * result + (dateTime != null ? dateTime.hashCode() : 0);
		result = 31 * result + (type != null ? type.hashCode() : 0);
		return result;
	}

}
