/*
 * Adds paging counters to the discovery metadata: items per page, total items and current page.
 * Copying, equality, hashing and parceling each run the parent's experiment handling first and
 * then add these three longs in the fixed order perPage, total, page.
 */
package com.galrotro.api.model.discovery.content;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class DiscoveryContentMetaList extends DiscoveryContentMeta {

	/**
	 * Number of items per page
	 */
	@SerializedName("per_page")
	public long perPage;

	/**
	 * Total number of items
	 */
	public long total;

	/**
	 * Current page
	 */
	public long page;

	public DiscoveryContentMetaList() {

	}

	public DiscoveryContentMetaList(DiscoveryContentMetaList other) {
		// The parent copy constructor copies the experiment list first. The three counters are
		// primitives and are copied by value.
		super(other);
		this.perPage = other.perPage;
		this.total = other.total;
		this.page = other.page;
	}

	@Override
	public String toString() {
		// Prints only the paging fields, not the inherited experiments list.
		return "DiscoveryContentMetaList{" +
				"perPage=" + perPage +
				", total=" + total +
				", page=" + page +
				'}';
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// super.equals compares exact classes, and since this class is final the instanceof test
		// and the cast agree.
		if (!(o instanceof DiscoveryContentMetaList)) return false;
		if (!super.equals(o)) return false;

		DiscoveryContentMetaList that = (DiscoveryContentMetaList) o;

		if (perPage != that.perPage) return false;
		if (total != that.total) return false;
		return page == that.page;

	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Folds each long into an int by XOR of its high and low halves. For perPage 20, 20 >>> 32
		// is 0, and 20 ^ 0 contributes 20.
		result = 31 * result + (int) (perPage ^ (perPage >>> 32));
		result = 31 * result + (int) (total ^ (total >>> 32));
		result = 31 * result + (int) (page ^ (page >>> 32));
		return result;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the parent's experiment list. The Parcel constructor reads perPage, total
		// and page back in this same order.
		dest.writeLong(this.perPage);
		dest.writeLong(this.total);
		dest.writeLong(this.page);
	}

	protected DiscoveryContentMetaList(Parcel in) {
		// The parent must consume the experiment list first so that the following readLong calls
		// land on perPage, total and page.
		super(in);
		this.perPage = in.readLong();
		this.total = in.readLong();
		this.page = in.readLong();
	}

	public static final Parcelable.Creator<DiscoveryContentMetaList> CREATOR = new Parcelable.Creator<DiscoveryContentMetaList>() {
		@Override
		public DiscoveryContentMetaList createFromParcel(Parcel source) {
			return new DiscoveryContentMetaList(source);
		}

		@Override
		public DiscoveryContentMetaList[] newArray(int size) {
			return new DiscoveryContentMetaList[size];
		}
	};
}
