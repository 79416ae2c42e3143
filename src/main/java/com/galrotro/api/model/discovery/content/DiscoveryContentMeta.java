/*
 * Carries the experiments attached to a discovery content response, with copy, equality, hashing,
 * toString and Parcel support. The parceled form is just the typed experiment list.
 * DiscoveryContentMetaList writes its paging fields after this list and reads them back in the
 * same order.
 */
package com.galrotro.api.model.discovery.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.api.model.response.meta.MetaExperiment;

import io.mironov.smuggler.AutoParcelable;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryContentMeta implements Parcelable {

	/**
	 * List of experiments that were applied to this API response, if any.
	 */
	public List<MetaExperiment> experiments = new ArrayList<>();

	public DiscoveryContentMeta() {

	}

	public DiscoveryContentMeta(DiscoveryContentMeta other) {
		// Copies into a new list but shares the MetaExperiment objects. If other.experiments is
		// null, the ArrayList constructor throws NullPointerException.
		this.experiments = new ArrayList<>(other.experiments);
	}

	@Override
	public String toString() {
		return "DiscoveryContentMeta{" +
				"experiments=" + experiments +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DiscoveryContentMeta meta = (DiscoveryContentMeta) o;

		// Handles a null list on either side. Otherwise lists compare element by element, in
		// order.
		return experiments != null ? experiments.equals(meta.experiments) : meta.experiments == null;

	}

	@Override
	public int hashCode() {
		return experiments != null ? experiments.hashCode() : 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeTypedList writes the element count and then each element, and a null list is
		// written as count -1.
		dest.writeTypedList(this.experiments);
	}

	protected DiscoveryContentMeta(Parcel in) {
		// Elements are rebuilt through the Smuggler AutoParcelable creator for MetaExperiment. A
		// -1 count makes createTypedArrayList return null, so experiments can be null after
		// unparceling even though the field starts as an empty list.
		this.experiments = in.createTypedArrayList(AutoParcelable.Companion.creator(MetaExperiment.class));
	}

	public static final Parcelable.Creator<DiscoveryContentMeta> CREATOR = new Parcelable.Creator<DiscoveryContentMeta>() {
		@Override
		public DiscoveryContentMeta createFromParcel(Parcel source) {
			return new DiscoveryContentMeta(source);
		}

		@Override
		public DiscoveryContentMeta[] newArray(int size) {
			return new DiscoveryContentMeta[size];
		}
	};
}
