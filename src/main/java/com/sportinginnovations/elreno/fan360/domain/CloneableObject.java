package com.sportinginnovations.elreno.fan360.domain;

import android.os.Parcel;
import android.os.Parcelable;
import elreno.util.JsonUtil;

/** Base of the fan360 models: a JSON-backed copy and Parcelable form. */
public abstract class CloneableObject implements Cloneable, Parcelable {

    /** A deep copy, made by a round trip through the model's JSON form. */
    @Override
    public CloneableObject clone() {
        return JsonUtil.fromJson(JsonUtil.toJson(this), getClass());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The parcel carries the model's JSON form. */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        writeJson(this, dest);
    }

    protected static void writeJson(final Object model, final Parcel dest) {
        dest.writeString(JsonUtil.toJson(model));
    }

    protected static <T> Creator<T> creator(final Class<T> type) {
        return new Creator<T>() {
            @Override
            public T createFromParcel(final Parcel source) {
                return JsonUtil.fromJson(source.readString(), type);
            }

            @SuppressWarnings("unchecked")
            @Override
            public T[] newArray(final int size) {
                return (T[]) java.lang.reflect.Array.newInstance(type, size);
            }
        };
    }
}
