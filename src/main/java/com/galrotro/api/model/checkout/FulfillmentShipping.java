/*
 * Shipping form of Fulfillment that carries a ShippingFulfillmentData payload. The payload is
 * parceled after the base fields and is also compared and hashed after them.
 */
package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

public final class FulfillmentShipping extends Fulfillment implements Parcelable {

	public ShippingFulfillmentData data;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// After this type check, super.equals still compares exact classes before the cast below.
		if (!(o instanceof FulfillmentShipping)) return false;
		if (!super.equals(o)) return false;

		FulfillmentShipping that = (FulfillmentShipping) o;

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
		super.writeToParcel(dest, flags);
		// Must stay after super.writeToParcel, because the Parcel constructor reads the base
		// fields before the payload.
		dest.writeParcelable(this.data, flags);
	}

	public FulfillmentShipping() {
		super();
	}

	protected FulfillmentShipping(Parcel in) {
		super(in);
		// Resolves the payload's CREATOR through ShippingFulfillmentData's class loader. A payload
		// written as null comes back null.
		this.data = in.readParcelable(ShippingFulfillmentData.class.getClassLoader());
	}

	/**
	 * Public static CREATOR that Parcel and reflective lookups use to rebuild this class.
	 */
	public static final Parcelable.Creator<FulfillmentShipping> CREATOR
			= new Parcelable.Creator<FulfillmentShipping>() {
				@Override
				public FulfillmentShipping createFromParcel(Parcel source) {
					return new FulfillmentShipping(source);
				}

				@Override
				public FulfillmentShipping[] newArray(int size) {
					return new FulfillmentShipping[size];
				}
			};

}
