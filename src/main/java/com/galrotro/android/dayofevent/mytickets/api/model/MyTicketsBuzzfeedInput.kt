/*
 * Input with no data; the Unit default allows calling MyTicketsBuzzfeedInput().
 */
package com.galrotro.android.dayofevent.mytickets.api.model

data class MyTicketsBuzzfeedInput(
  val x: Unit = Unit,
)
