/*
 * Fills the title, date/time and venue texts of a large ticket card from an EventTicketContent and
 * names the views for MyTicketsToEventTicketsTransition. setData first sets the transition names
 * and resets the date and info text alphas to their defaults. It then picks the title text; custom
 * tickets may use an override and fully opaque labels. Last, it writes the date/time and the venue
 * name. Every text goes through setTextOrGoneIfEmpty, so the absence of a value governs each
 * view's visibility.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isGone

import com.galrotro.android.dayofevent.api.model.core.EventTicketContent
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.dayofevent.ui.view.getFormattedLocalDatetime
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.sebchlan.picassocompat.PicassoCompat

import javax.inject.Inject

class EventTicketsLargeCardTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  @Inject
  lateinit var picasso: PicassoCompat

  /**
   * Default date/time alpha, reapplied on each setData before custom-ticket styling may raise it
   * to 1.0.
   */
  private var textDateTimeAlpha: Float = 0.7f
  /**
   * Default venue alpha, reset the same way.
   */
  private var textInfoAlpha: Float = 0.5f

  init {
    // Injection of picasso happens only when initializeCustomView returns non-null.
    initializeCustomView(R.layout.sge_tickets_event_tickets_large_card_view_text)?.inject(this)
    // Transition grouping is off so each named child can animate separately.
    setTransitionGroupCompat(false)
  }

  fun setData(data: EventTicketContent) {
    val displayInfo = data.displayInfo
    val eventId = data.eventId

    // setup transition stuff
    setTransitionNameCompat(this, MyTicketsToEventTicketsTransition.titleTextView(eventId))
    for (child in children) {
      setTransitionNameCompat(child, MyTicketsToEventTicketsTransition.titleTextChildView(eventId = eventId, view = child))
    }

    // default text alphas
    findViewById<GalroTroTextView>(R.id.textDatetime).setTextAlpha(textDateTimeAlpha)
    // Reset on every bind, so opaque labels from an earlier custom ticket do not carry over.
    findViewById<GalroTroTextView>(R.id.textInfo).setTextAlpha(textInfoAlpha)

    // apply title
    val title = displayInfo?.title ?: displayInfo?.shortTitle
    when {
      // isCustomTicket is called on the nullable displayInfo without a safe call, so it must
      // accept a null receiver.
      displayInfo.isCustomTicket() -> {
        // two modes: event has an override, or switch to primary/secondary pattern
        val titleOverride = displayInfo?.layoutStyles?.layeredImage?.eventTitleOverride
        // An override replaces both lines. For example, override "X" with primary "A" and
        // secondary "B" shows only "X", and the secondary view is hidden.
        if (titleOverride != null) {
          findViewById<GalroTroTextView>(R.id.textTitlePrimary).apply {
            setTextOrGoneIfEmpty(titleOverride)
          }
          findViewById<GalroTroTextView>(R.id.textTitleSecondary).apply { isGone = true }

        } else {
          findViewById<GalroTroTextView>(R.id.textTitlePrimary).apply {
            setTextOrGoneIfEmpty(title?.primary)
          }
          findViewById<GalroTroTextView>(R.id.textTitleSecondary).apply {
            setTextOrGoneIfEmpty(title?.secondaryWithPrefix)
          }
        }
        // Only an explicit true makes the labels opaque; null or false keeps the defaults set
        // above.
        if (displayInfo?.layoutStyles?.layeredImage?.allLabelsOpaque == true) {
          findViewById<GalroTroTextView>(R.id.textDatetime).setTextAlpha(1.0f)
          findViewById<GalroTroTextView>(R.id.textInfo).setTextAlpha(1.0f)
        }
      }
      else -> {
        // Non-custom tickets use the same primary/secondary pattern as a custom ticket without an
        // override.
        findViewById<GalroTroTextView>(R.id.textTitlePrimary).apply {
          setTextOrGoneIfEmpty(title?.primary)
        }
        findViewById<GalroTroTextView>(R.id.textTitleSecondary).apply {
          setTextOrGoneIfEmpty(title?.secondaryWithPrefix)
        }
      }
    }

    // apply date/time
    findViewById<GalroTroTextView>(R.id.textDatetime).apply {
      // The safe call passes null when there is no schedule.
      setTextOrGoneIfEmpty(data.schedule?.getFormattedLocalDatetime(context))
    }

    // apply location
    findViewById<GalroTroTextView>(R.id.textInfo).apply {
      // The venue name is shown in the info text; a null venue passes null.
      setTextOrGoneIfEmpty(data.venue?.name)
    }
  }
}
