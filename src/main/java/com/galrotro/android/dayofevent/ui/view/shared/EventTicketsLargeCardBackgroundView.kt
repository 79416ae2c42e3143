/*
 * Binds an EventTicketContent to a layout holding a background view and two logo images, and names
 * them for MyTicketsToEventTicketsTransition. setData first assigns transition names keyed on
 * eventId: to the layout itself, to each direct child, and then to the three named views. It then
 * hands the data to the background view. Last, it fills or hides the logos according to the
 * display layout. The onImageLoadFinished callback goes to the background view and to each logo
 * load, and the default branch calls it directly.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.api.model.core.EventTicketDisplayInfoLayout
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageType
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.loadHeaderImage
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

/**
 * This view is an intermediary used for the background and two header logo images.
 */
class EventTicketsLargeCardBackgroundView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * Used here only to report the LAYERED_IMAGE layout, which this view does not render.
   */
  @Inject
  lateinit var crashReporter: CrashReporter

  @Inject
  lateinit var picasso: PicassoCompat

  init {
    // Inflates the layout; injection of the lateinit fields happens only when initializeCustomView
    // returns non-null.
    initializeCustomView(R.layout.sge_tickets_event_tickets_large_card_background_view)?.inject(this)
    // With transition grouping off, the named children can animate on their own instead of the
    // layout moving as one unit.
    setTransitionGroupCompat(false)
  }

  fun setData(data: EventTicketContent, onImageLoadFinished: () -> Unit = {}) {
    val displayInfo = data.displayInfo
    val eventId = data.eventId

    // setup transition stuff
    setTransitionNameCompat(this, MyTicketsToEventTicketsTransition.backgroundView(eventId))
    for (child in children) {
      setTransitionNameCompat(child, MyTicketsToEventTicketsTransition.backgroundChildView(eventId = eventId, view = child))
    }

    // These run after the child loop, so they replace any name that loop gave these views if they
    // are direct children.
    setTransitionNameCompat(findViewById<ImageView>(R.id.imageLogoPrimary), MyTicketsToEventTicketsTransition.imageLogoPrimary(eventId))
    setTransitionNameCompat(findViewById<ImageView>(R.id.imageLogoSecondary), MyTicketsToEventTicketsTransition.imageLogoSecondary(eventId))
    setTransitionNameCompat(findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground), MyTicketsToEventTicketsTransition.imageBackgroundView(eventId))

    // The background is loaded for every layout and gets the same callback as the logos, so each
    // of them may invoke onImageLoadFinished.
    findViewById<EventTicketsImageBackgroundView>(R.id.viewBackground).setData(data, onImageLoadFinished)

    // apply logo images

    when (displayInfo?.layout) {
      // Matching a non-null layout smart-casts displayInfo to non-null, so displayInfo.images
      // needs no safe call below.
      EventTicketDisplayInfoLayout.TWO_LOGO -> {
        findViewById<ImageView>(R.id.imageLogoPrimary).apply {
          loadHeaderImage(
              eventId = data.eventId,
              images = displayInfo.images,
              type = HeaderImageType.PRIMARY,
              onImageLoadFinished = onImageLoadFinished,
          )
          // Shown explicitly because loadDefault may have hidden it during an earlier bind.
          isVisible = true
        }
        findViewById<ImageView>(R.id.imageLogoSecondary).apply {
          loadHeaderImage(
              eventId = data.eventId,
              images = displayInfo.images,
              type = HeaderImageType.SECONDARY,
              onImageLoadFinished = onImageLoadFinished,
          )
          isVisible = true
        }
      }
      // This branch leaves the logos as they were and does not call onImageLoadFinished itself.
      EventTicketDisplayInfoLayout.LAYERED_IMAGE -> crashReporter.failsafe(IllegalStateException("this view must not be used for custom tickets"))
      // A null displayInfo also lands here, because displayInfo?.layout is then null.
      EventTicketDisplayInfoLayout.PERFORMER_IMAGE, EventTicketDisplayInfoLayout.NO_IMAGE, EventTicketDisplayInfoLayout.UNKNOWN, null ->
        loadDefault(onImageLoadFinished)
    }
  }

  /**
   * Clears and hides both logos so no image from an earlier bind stays on screen. Because no logo
   * load starts, it signals completion at once.
   */
  private fun loadDefault(onImageLoadFinished: () -> Unit) {
    findViewById<ImageView>(R.id.imageLogoSecondary).apply {
      setImageDrawable(null)
      isGone = true
    }
    findViewById<ImageView>(R.id.imageLogoPrimary).apply {
      setImageDrawable(null)
      isGone = true
    }
    onImageLoadFinished()
  }
}
