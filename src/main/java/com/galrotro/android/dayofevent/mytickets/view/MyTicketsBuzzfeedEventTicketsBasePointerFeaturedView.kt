/*
 * Base card for featured event-ticket pointers that holds the data and listener set by its binder.
 * Subclasses must call initPriv from their constructor to install the ripple, the debounced click
 * and 16dp corners. onChanged then throws if that setup was skipped, tags the card with the
 * event's header transition name and hands drawing to onChangedInternal.
 */
package com.galrotro.android.dayofevent.mytickets.view

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.mytickets.MyTicketsEpoxyTransformer
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.ui.animation.MyTicketsToEventTicketsTransition
import com.galrotro.android.dayofevent.ui.view.isCustomTicket
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setDebounceOnClickListener
import com.galrotro.android.ui.utilities.setTransitionNameCompat
import javax.inject.Inject

abstract class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(
  context,
  attrs,
  defStyleAttr
), MyTicketsBuzzfeedView<MyTicketsBuzzfeedContentEventTicketsPointer> {

  @Inject lateinit var crashReporter: CrashReporter

  override lateinit var data: MyTicketsBuzzfeedContentEventTicketsPointer
  override var listener: MyTicketsEpoxyTransformer.Listener? = null

  /**
   * Set only by initPriv, so onChanged can catch a subclass that skipped setup.
   */
  private var initPrivCalled = false

  protected fun initPriv() {
    initPrivCalled = true

    foreground = DrawableUtil.getDefaultRipple(context, false)
    // data is read at tap time, so the tap reports the ticket bound at that moment; with no
    // listener a tap does nothing.
    setDebounceOnClickListener {
      listener?.onClick(this@MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView, data.isCustomTicket())
    }

    radius = 16F.dpToPx(context)
    preventCornerOverlap = false
    useCompatPadding = false
  }

  final override fun onChanged() {
    if (!initPrivCalled) {
      throw IllegalStateException("initPriv() must be called from the constructor")
    }
    setTransitionNameCompat(MyTicketsToEventTicketsTransition.header(data.data.eventId))

    onChangedInternal()
  }

  abstract fun onChangedInternal()
}
