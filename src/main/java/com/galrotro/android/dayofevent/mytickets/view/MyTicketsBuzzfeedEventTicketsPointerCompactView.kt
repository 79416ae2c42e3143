/*
 * Compact card for an event-ticket pointer showing a title pair, a local date and time, an image
 * background and, for two-logo layouts, a secondary logo. The constructor inflates and injects,
 * styles the card and snapshots the layout's constraints once. Each onChanged fills the texts and
 * sets shared-element transition names keyed by event id. It then loads or clears the logo,
 * resizes the background and title margin through that snapshot, and finally replaces the
 * secondary title with a span that colors the prefix. data is lateinit, so it must be bound before
 * onChanged runs or the card is tapped.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.R
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.mytickets.initializeCustomView
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat
import javax.inject.Inject

class MyTicketsBuzzfeedEventTicketsPointerCompactView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(
  context,
  attrs,
  defStyleAttr
), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

  companion object

  @Inject lateinit var picasso: PicassoCompat

  override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer
  override var listener: MyTicketsEpoxyTransformer.Listener? = null

  /**
   * Cloned once in init and changed on every onChanged, so each value it changes must be set again
   * on every call, as width and margins are.
   */
  private val constraintSet = ConstraintSet()

  init {
    // inject(this) fills the picasso field that onChanged relies on.
    initializeCustomView(
      layoutResId = R.layout.sge_tickets_event_tickets_pointer_compact_view
    ).inject(this)

    foreground = DrawableUtil.getDefaultRipple(context, false)
    setCardBackgroundColor(Color.WHITE)
    radius = 8F.dpToPx(context)
    preventCornerOverlap = false
    useCompatPadding = false

    val viewBackground = findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground)
    viewBackground.findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground).setProgress(0F)

    setDebounceOnClickListener {
      listener?.onClick(this@MyTicketsBuzzfeedEventTicketsPointerCompactView, data.isCustomTicket())
    }

    // Snapshot of the initial constraints, adjusted per layout in onChanged
    constraintSet.clone(findViewById<ConstraintLayout>(R.id.layoutConstraint))
  }

  override fun onChanged() {
    // textTitlePrimary / textTitleSecondary
    val shortTitle = data.data.displayInfo?.shortTitle ?: data.data.displayInfo?.title

    findViewById<GalroTroTextView>(R.id.textTitlePrimary).setTextOrGoneIfEmpty(shortTitle?.primary)
    // Temporary text: the span built at the end of onChanged replaces it on the same view.
    findViewById<GalroTroTextView>(R.id.textTitleSecondary).setTextOrGoneIfEmpty(shortTitle?.secondaryWithPrefix)
    findViewById<GalroTroTextView>(R.id.textDatetime).setTextOrGoneIfEmpty(
      value = data.data.schedule?.getFormattedLocalDatetime(context)
    )

    // Setup shared element transition names
    val eventId = data.data.eventId
    // The card, the logo and each text view get names derived from eventId, so a shared-element
    // transition pairs the views of the same event.
    setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(eventId))

    // Secondary image / logo
    findViewById<ImageView>(R.id.imageLogoSecondary)
      .setTransitionNameCompat(MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId))

    findViewById<GalroTroTextView>(R.id.textTitlePrimary)
      .setTransitionNameCompat(MyTicketsToEventTicketsTransition.compactTextView(eventId, R.id.textTitlePrimary))

    findViewById<GalroTroTextView>(R.id.textTitleSecondary)
      .setTransitionNameCompat(MyTicketsToEventTicketsTransition.compactTextView(eventId, R.id.textTitleSecondary))

    findViewById<GalroTroTextView>(R.id.textDatetime)
      .setTransitionNameCompat(MyTicketsToEventTicketsTransition.compactTextView(eventId, R.id.textDatetime))

    findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground)
      .setData(data.data)

    // logos
    val displayInfo = data.data.displayInfo
    // Any pending request is cancelled and the image cleared before loading, since the same view
    // can be rebound to another event and an earlier result must not land on it.
    if (displayInfo != null && displayInfo.layout == EventTicketDisplayInfoLayout.TWO_LOGO) {
      picasso.cancelRequest(findViewById<ImageView>(R.id.imageLogoSecondary))
      findViewById<ImageView>(R.id.imageLogoSecondary).setImageDrawable(null)
      findViewById<ImageView>(R.id.imageLogoSecondary).loadHeaderImage(
        eventId,
        displayInfo.images,
        HeaderImageType.SECONDARY
      )
    } else {
      // Without two logos the image is still cleared, so a previous bind's logo does not remain.
      picasso.cancelRequest(findViewById<ImageView>(R.id.imageLogoSecondary))
      findViewById<ImageView>(R.id.imageLogoSecondary).setImageDrawable(null)
    }

    // layout params
    val width = when (displayInfo?.layout) {
      EventTicketDisplayInfoLayout.TWO_LOGO -> 104.dpToPx(context)
      null -> 16.dpToPx(context)
      else -> 104.dpToPx(context)
    }
    val textMargin = when (displayInfo?.layout) {
      EventTicketDisplayInfoLayout.TWO_LOGO -> 8.dpToPx(context)
      null -> 24.dpToPx(context)
      else -> 24.dpToPx(context)
    }

    constraintSet.constrainWidth(R.id.viewBackground, width)
    // START and LEFT are both set so the margin applies whichever side attribute the layout
    // constrains the title with.
    constraintSet.setMargin(R.id.textTitlePrimary, ConstraintSet.START, textMargin)
    constraintSet.setMargin(R.id.textTitlePrimary, ConstraintSet.LEFT, textMargin)
    // Applying replaces the layout's constraints with the init snapshot plus these changes.
    constraintSet.applyTo(findViewById(R.id.layoutConstraint))

    // Color the secondary prefix separately from the rest of the secondary title
    val secondary = shortTitle?.secondary
    // The span is null when there is no title or the title has no secondary part.
    val spannable = if (shortTitle == null || secondary == null) {
      null
    } else {
      SpannableStringBuilder().apply {
        val prefix = shortTitle.secondaryPrefix
        // With prefix "Sec" and secondary "A", the text is "Sec A" and the color covers indices 0
        // to 3, the prefix but not the space.
        if (!prefix.isNullOrEmpty()) {
          val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.sg_brand_text_secondary))
          append(prefix)
          append(" ")
          setSpan(colorSpan, 0, prefix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        append(secondary)
      }
    }

    // Overwrites the text set earlier from secondaryWithPrefix; a null span is passed through
    // unchanged.
    findViewById<GalroTroTextView>(R.id.textTitleSecondary).setTextOrGoneIfEmpty(
      value = spannable
    )
  }
}
