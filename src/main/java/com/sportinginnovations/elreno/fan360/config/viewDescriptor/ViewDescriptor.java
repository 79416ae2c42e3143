package com.sportinginnovations.elreno.fan360.config.viewDescriptor;

import android.os.Parcel;
import android.os.Parcelable;
import elreno.util.JsonUtil;
import java.util.Objects;

/** A server-described widget. Subclasses written by hand parcel their fields after these; the others parcel their JSON form. */
public class ViewDescriptor implements Parcelable {

    public String id;
    public ViewType type;

    public ViewDescriptor() {
    }

    /** Reads what writeToParcel writes: id, then the type's ordinal (-1 for none). */
    protected ViewDescriptor(final Parcel in) {
        id = in.readString();
        final int tmpType = in.readInt();
        type = tmpType == -1 ? null : ViewType.values()[tmpType];
    }

    public boolean hasValidData() {
        return type != null;
    }

    /**
     * True when the other descriptor stands for another widget (its id or type differ); subclasses
     * add their own content checks.
     */
    public boolean hasContentChanged(final ViewDescriptor descriptor) {
        return descriptor == null || !Objects.equals(id, descriptor.id) || type != descriptor.type;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(id);
        dest.writeInt(type == null ? -1 : type.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final ViewDescriptor that = (ViewDescriptor) o;
        // Subclasses are the same only with the same content, which their JSON forms hold.
        return Objects.equals(id, that.id) && type == that.type
                && (getClass() == ViewDescriptor.class || JsonUtil.toJson(this).equals(JsonUtil.toJson(that)));
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, type);
    }

    /** Parcels a descriptor subclass as its JSON form. */
    protected static void writeJson(final Object descriptor, final Parcel dest) {
        dest.writeString(JsonUtil.toJson(descriptor));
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

    public static final Creator<ViewDescriptor> CREATOR = new Creator<ViewDescriptor>() {
        @Override
        public ViewDescriptor createFromParcel(final Parcel source) {
            return new ViewDescriptor(source);
        }

        @Override
        public ViewDescriptor[] newArray(final int size) {
            return new ViewDescriptor[size];
        }
    };
}
