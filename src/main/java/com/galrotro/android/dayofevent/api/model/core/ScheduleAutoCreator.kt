/*
 * Rebuilds a Schedule from a Parcel in constructor order. Each Boolean is an int where nonzero
 * means true. Each nullable Date is an int presence flag, followed by a long of epoch milliseconds
 * only when that flag is nonzero.
 */
package com.galrotro.android.dayofevent.api.model.core

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class ScheduleAutoCreator() : Parcelable.Creator<Schedule> {
  override fun createFromParcel(parcel: Parcel): Schedule {
    val eventDateTbd = parcel.readInt() != 0
    // A zero flag yields null without reading a long, so the next field's read starts right after
    // the flag.
    val eventStartLocal = if (parcel.readInt() != 0) {
      Date(parcel.readLong())
    } else {
      null
    }
    val eventStartUtc = if (parcel.readInt() != 0) {
      Date(parcel.readLong())
    } else {
      null
    }
    val eventTimeTbd = parcel.readInt() != 0
    val takeoverStartUtc = if (parcel.readInt() != 0) {
      Date(parcel.readLong())
    } else {
      null
    }
    val takeoverEndUtc = if (parcel.readInt() != 0) {
      Date(parcel.readLong())
    } else {
      null
    }
    val brightnessStartUtc = if (parcel.readInt() != 0) {
      Date(parcel.readLong())
    } else {
      null
    }
    val brightnessEndUtc = if (parcel.readInt() != 0) {
      Date(parcel.readLong())
    } else {
      null
    }
    return Schedule(
        eventDateTbd,
        eventStartLocal,
        eventStartUtc,
        eventTimeTbd,
        takeoverStartUtc,
        takeoverEndUtc,
        brightnessStartUtc,
        brightnessEndUtc)
  }

  override fun newArray(size: Int) = arrayOfNulls<Schedule>(size)
}
