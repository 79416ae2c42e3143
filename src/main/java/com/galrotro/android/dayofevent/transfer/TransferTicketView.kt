/*
 * Card view that shows a ticket's info block and the event image. It takes picasso from the
 * context's injector, and picasso must be set before setData loads the image. The card starts out
 * disabled.
 */
package com.galrotro.android.dayofevent.transfer

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.ui.fragment.TicketScreenData
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.galrotro.android.ui.view.RoundedCornerImageView
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

open class TransferTicketView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

  @Inject
  lateinit var picasso: PicassoCompat

  init {
    initializeCustomView(R.layout.sg_transfer_ticket_view)
      ?.inject(this@TransferTicketView)

    isEnabled = false

    context.getViewInjector()?.inject(this@TransferTicketView)
  }

  fun setData(data: TicketScreenData) {
    this.findViewById<TransferTicketInfoView>(R.id.viewTicketInfo)
        .bindData(data)

    this.findViewById<RoundedCornerImageView>(R.id.imageEvent)
        .loadBlankSafe(picasso, data.imageUrl)
  }
}
