package com.galrotro.api.model.helper

import android.os.Parcel
import android.os.Parcelable

// Writers for the layout the model creators (X$$AutoCreator, XAutoCreator) read: a nullable value
// is a 0/1 flag and then the value, a list a flag, its size and the items, an enum its ordinal.

fun Parcel.writeNullable(value: Parcelable?, flags: Int) {
    writeInt(if (value != null) 1 else 0)
    value?.writeToParcel(this, flags)
}

fun Parcel.writeNullableList(list: List<Parcelable>?, flags: Int) {
    writeInt(if (list != null) 1 else 0)
    if (list != null) {
        writeInt(list.size)
        list.forEach { it.writeToParcel(this, flags) }
    }
}

fun Parcel.writeNullableOrdinal(value: Enum<*>?) {
    writeInt(if (value != null) 1 else 0)
    if (value != null) writeInt(value.ordinal)
}

fun Parcel.writeFlag(value: Boolean) = writeInt(if (value) 1 else 0)
