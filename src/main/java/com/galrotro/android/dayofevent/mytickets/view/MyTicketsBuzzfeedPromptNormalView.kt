/*
 * A rounded card that shows a prompt's title, description, image and optional close icon, and
 * reports taps to the listener. data must be set before onChanged runs or the card is tapped,
 * because reading an unset lateinit property throws. onChanged redraws every field from data.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.cardview.widget.CardView

import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.Action
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentPrompt
import com.galrotro.android.ui.animation.AnimationUtils
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.loadBlankSafe
import com.sebchlan.picassocompat.PicassoCompat

import kotlinx.android.synthetic.main.sge_tickets_prompt_normal_view.view.*

class MyTicketsBuzzfeedPromptNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentPrompt> {

  override lateinit var data: MyTicketsBuzzfeedContentPrompt

  override var listener: MyTicketsEpoxyTransformer.Listener? = null

  lateinit var picasso: PicassoCompat

  init {
    initializeCustomView(R.layout.sge_tickets_prompt_normal_view)?.inject(this)

    radius = 8f.dpToPx(context)
    // Turning this off stops CardView adding inner padding to keep content clear of the rounded
    // corners.
    preventCornerOverlap = false

    setOnClickListener {
      // Null or empty actions count as no affirmative action, so the tap does nothing.
      if (data.data.actions?.any { it.type == Action.Type.AFFIRMATIVE } ?: false) {
        listener?.onPromptAccept(data)
      }
    }

    imageClose.setOnClickListener {
      AnimationUtils.waitForRipple(imageClose) {
        listener?.onPromptDismiss(data)
      }
    }
  }

  override fun onChanged() {
    // Destructuring is by position, so reordering the model's first three properties changes these
    // values.
    val (image, info, actions) = data.data

    textTitle.setTextOrGoneIfEmpty(info?.name)
    textDescription.setTextOrGoneIfEmpty(info?.shortDescription)

    // Null or empty actions hide the close icon.
    imageClose.visibility = when {
      actions?.any { it.type == Action.Type.DISMISS } ?: false -> View.VISIBLE
      else -> View.GONE
    }

    // `this.` is needed because the local `image` shadows the image view.
    this.image.loadBlankSafe(picasso, image?.imageForDevice(context))
  }
}
