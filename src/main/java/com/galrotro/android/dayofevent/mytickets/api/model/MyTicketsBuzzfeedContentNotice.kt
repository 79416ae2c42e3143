/*
 * Models a notice item in the my-tickets feed: the shared fields inherited from
 * MyTicketsBuzzfeedContent plus a description and a two-part title.
 */
package com.galrotro.android.dayofevent.mytickets.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedContent

data class MyTicketsBuzzfeedContentNotice(
  override val id: String,
  override val type: String?,
  override var dataType: String,
  override var styleType: String?,
  override var localMetadata: BuzzfeedContent.LocalMetadata?,
  override val meta: MetaDefault?,
  val data: Data,
) : MyTicketsBuzzfeedContent() {

  data class Data(
    val description: String,
    val title: Title,
  ) {

    /**
     * Both title strings are declared non-null.
     */
    data class Title(
      val primary: String,
      val secondary: String,
    )
  }
}
