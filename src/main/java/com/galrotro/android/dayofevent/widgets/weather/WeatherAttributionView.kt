/*
 * Clickable weather attribution row that inflates its own layout into itself, uses a ripple as its
 * foreground, and passes every click on to listener.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.view.ForegroundConstraintLayout

class WeatherAttributionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ForegroundConstraintLayout(context, attrs, defStyleAttr) {
  interface Listener {
    fun onWeatherAttributionClicked()
  }

  /**
   * This must be assigned before the first click, or the click handler throws
   * UninitializedPropertyAccessException.
   */
  lateinit var listener: Listener

  init {
    ViewGroup.inflate(context, R.layout.sg_widgets_weather_attribution, this)
    foregroundCompat = DrawableUtil.getDefaultRipple(context, false)
    setOnClickListener { listener.onWeatherAttributionClicked() }
  }
}
