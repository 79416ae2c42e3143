/*
 * Base card for widget views that sets rounded corners, elevation and compat padding when the card
 * is built. It applies inner content padding each time it attaches to a window. Any margin layout
 * params it receives are rewritten so every card gets fixed horizontal margins, plus a bottom
 * margin when a subclass asks for one. Subclasses supply widgetData and shouldSetBottomMargin, and
 * may override shouldSetPadding to turn off the content padding.
 */
package com.galrotro.android.dayofevent.widgets.ui.core

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.cardview.widget.CardView
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.utilities.dpToPx

abstract class WidgetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {
  abstract var widgetData: WidgetData
  abstract var shouldSetBottomMargin: Boolean
  open val shouldSetPadding = true
  /**
   * Each dp value is converted to pixels once, on first use, with the view's own context.
   */
  private val bottomMargin by lazy { 6.dpToPx(context) }
  private val startEndMargin by lazy { 18.dpToPx(context) }
  private val sixteenDp by lazy { 16.dpToPx(context) }
  private val eightDp by lazy { 8.dpToPx(context) }
  private val interpolator by lazy { AccelerateInterpolator() }

  init {
    radius = 8.0f.dpToPx(context)
    cardElevation = 2.0f.dpToPx(context)
    preventCornerOverlap = false
    useCompatPadding = true
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Runs on every attach, replacing any padding set earlier. CardView ignores setPadding.
    if (shouldSetPadding) {
      setContentPadding(sixteenDp, eightDp, sixteenDp, eightDp)
    }
  }

  /**
   * The params must be MarginLayoutParams, since a null or any other type makes the cast throw
   * before super is reached.
   */
  override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
    (params as ViewGroup.MarginLayoutParams).apply {
      // When this is false, the incoming params keep whatever bottom margin they already had.
      if (shouldSetBottomMargin) {
        bottomMargin = this@WidgetView.bottomMargin
      }
      // marginStart and marginEnd exist only from API 17. Left and right margins are still set
      // below, so older versions get the same 18dp sides.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        marginStart = startEndMargin
        marginEnd = startEndMargin
      }
      leftMargin = startEndMargin
      rightMargin = startEndMargin
    }
    super.setLayoutParams(params)
  }

  companion object {
    data class WidgetData(val widget: WidgetsResponse.Widget, val eventId: String?)
  }
}
