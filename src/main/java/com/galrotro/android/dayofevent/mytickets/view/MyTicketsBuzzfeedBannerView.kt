/*
 * Rounded card that shows a content notice as three text lines: the title's primary and secondary
 * parts and the description. The layout is inflated into the card itself during construction, so
 * setData can find the text views by id at any later time. setData only assigns text and keeps no
 * reference to the notice.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentNotice
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.widgets.GalroTroTextView

internal class MyTicketsBuzzfeedBannerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : CardView(
  context,
  attrs,
  defStyleAttr,
) {

  init {
    FrameLayout.inflate(context, R.layout.sge_my_tickets_buzzfeed_banner_view, this)

    // Corner radius is 8dp, converted to pixels for this display.
    radius = 8F.dpToPx(context)
    preventCornerOverlap = false
    useCompatPadding = false
  }

  fun setData(data: MyTicketsBuzzfeedContentNotice.Data) {
    findViewById<GalroTroTextView>(R.id.alertTitle).text = data.title.primary
    findViewById<GalroTroTextView>(R.id.alertHeader).text = data.title.secondary
    findViewById<GalroTroTextView>(R.id.alertBody).text = data.description
  }
}
