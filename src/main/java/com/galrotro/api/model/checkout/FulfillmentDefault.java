package com.galrotro.api.model.checkout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fulfillment of a type this version does not know: the base fields only.
 */
public final class FulfillmentDefault extends Fulfillment implements Parcelable {

	public FulfillmentDefault() {
		super();
	}

	protected FulfillmentDefault(Parcel in) {
		super(in);
	}

	public static final Parcelable.Creator<FulfillmentDefault> CREATOR
			= new Parcelable.Creator<FulfillmentDefault>() {
				@Override
				public FulfillmentDefault createFromParcel(Parcel source) {
					return new FulfillmentDefault(source);
				}

				@Override
				public FulfillmentDefault[] newArray(int size) {
					return new FulfillmentDefault[size];
				}
			};
}
