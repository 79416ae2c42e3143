/*
 * Models a prompt item in the my-tickets feed, with optional images, display text and actions next
 * to the shared fields from MyTicketsBuzzfeedContent; @SerializedName maps snake_case JSON keys
 * onto the camelCase properties.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.google.gson.annotations.SerializedName
import com.galrotro.android.buzzfeed.model.BuzzfeedContent
import com.galrotro.api.model.image.Image

data class MyTicketsBuzzfeedContentPrompt(
  override val id: String,
  override val type: String?,
  override var dataType: String,
  override var styleType: String?,
  override var localMetadata: BuzzfeedContent.LocalMetadata?,
  override val meta: MetaDefault?,
  val data: Data,
) : MyTicketsBuzzfeedContent() {

  data class Data(
    val images: Image?,
    @SerializedName("display_info") val displayInfo: DisplayInfo?,
    val actions: List<Action>?,
  ) {

    /**
     * Every text field may be null, but imageOnly is a non-null Boolean.
     */
    data class DisplayInfo(
      @SerializedName("short_description") val shortDescription: String?,
      @SerializedName("short_name") val shortName: String?,
      val name: String?,
      @SerializedName("image_only") val imageOnly: Boolean,
    )
  }
}
