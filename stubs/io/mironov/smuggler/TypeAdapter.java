// Stand-in for io.mironov.smuggler:smuggler-runtime (not served): a custom parcel adapter for one type.
package io.mironov.smuggler;

import android.os.Parcel;

public interface TypeAdapter<T> {
    T fromParcel(Parcel parcel);

    void toParcel(T value, Parcel parcel, int flags);
}
