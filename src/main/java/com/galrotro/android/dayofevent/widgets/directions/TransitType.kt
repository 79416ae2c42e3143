package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.Option

/**
 * The three ways to the venue the widget shows a time for.
 */
enum class TransitType {
  CAR,
  PUBLIC_TRANS,
  WALKING
}

/**
 * Returns None until a result for that mode has been added.
 */
fun TransitTimes.dataForType(transitType: TransitType): Option<TransitTimes.Data> {
  return when (transitType) {
    TransitType.CAR -> car
    TransitType.PUBLIC_TRANS -> publicTrans
    TransitType.WALKING -> walking
  }
}

// Replaces the entry matching the data's transit type
infix operator fun TransitTimes.plus(data: TransitTimes.Data): TransitTimes {
  // Error data also fills the slot, replacing any earlier Content.
  val newData = Option.just(data)
  return when (data.transitType) {
    TransitType.CAR -> copy(car = newData)
    TransitType.PUBLIC_TRANS -> copy(publicTrans = newData)
    TransitType.WALKING -> copy(walking = newData)
  }
}
