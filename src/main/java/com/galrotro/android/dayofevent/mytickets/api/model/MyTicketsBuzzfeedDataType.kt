/*
 * Lists the item kinds the my-tickets feed recognises, giving each a wire string used for JSON
 * mapping and exposed through BuzzfeedDataTypeEnum.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedDataTypeEnum

enum class MyTicketsBuzzfeedDataType(private val serializedName: String) : BuzzfeedDataTypeEnum {
  @SerializedName("list") LIST("list"),
  @SerializedName("prompt") PROMPT("prompt"),
  @SerializedName("notice") NOTICE("notice"),
  @SerializedName("event_tickets_pointer") EVENT_TICKETS_POINTER("event_tickets_pointer"),
  @SerializedName("transfer") TRANSFER("transfer"),
  @SerializedName("ingestion") INGESTION("ingestion"),

  ;

  /**
   * Returns the constructor string, not the annotation value, so for each constant the two must
   * match.
   */
  override fun getSerializedName() = serializedName
}
