/*
 * Electronic-delivery form of Fulfillment that carries an ElectronicFulfillmentData payload.
 * Parceling appends that payload after the base fields, and equality and hashing add it on top of
 * the base comparison.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public final class FulfillmentElectronic extends Fulfillment implements Parcelable {

	public ElectronicFulfillmentData data;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// super.equals then requires the exact same class, so the instanceof test only screens out
		// other types before the cast.
		if (!(o instanceof FulfillmentElectronic)) return false;
		if (!super.equals(o)) return false;

		FulfillmentElectronic that = (FulfillmentElectronic) o;

		return data != null ? data.equals(that.data) : that.data == null;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (data != null ? data.hashCode() : 0);
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The base fields go first and the payload last. The Parcel constructor reads them back in
		// that same order.
		super.writeToParcel(dest, flags);
		dest.writeParcelable(this.data, flags);
	}

	public FulfillmentElectronic() {
		super();
	}

	protected FulfillmentElectronic(Parcel in) {
		super(in);
		// The payload class's loader is used to find its CREATOR. A null payload written by
		// writeParcelable reads back as null.
		this.data = in.readParcelable(ElectronicFulfillmentData.class.getClassLoader());
	}

	/**
	 * Parcel looks up this public static field to rebuild instances, and ParcelableHelper finds it
	 * by reflection for polymorphic lists.
	 */
	public static final Parcelable.Creator<FulfillmentElectronic> CREATOR
			= new Parcelable.Creator<FulfillmentElectronic>() {
				@Override
				public FulfillmentElectronic createFromParcel(Parcel source) {
					return new FulfillmentElectronic(source);
				}

				@Override
				public FulfillmentElectronic[] newArray(int size) {
					return new FulfillmentElectronic[size];
				}
			};

}
