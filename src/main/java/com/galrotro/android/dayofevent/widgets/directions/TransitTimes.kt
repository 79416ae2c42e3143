/*
 * Holds an optional result each for car, public transport and walking; every slot starts as None,
 * later holding a duration (Content) or an Error.
 */
package com.galrotro.android.dayofevent.widgets.directions

import arrow.core.None
import arrow.core.Option

data class TransitTimes(
  val car: Option<Data> = None,
  val publicTrans: Option<Data> = None,
  val walking: Option<Data> = None
) {
  sealed class Data {
    abstract val transitType: TransitType

    data class Content(
      override val transitType: TransitType,
      val duration: Long
    ) : Data()

    data class Error(override val transitType: TransitType): Data()
  }
}
