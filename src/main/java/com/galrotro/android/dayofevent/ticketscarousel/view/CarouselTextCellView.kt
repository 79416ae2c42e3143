/*
 * Renders one line of carousel text whose size, color and font follow a chosen style. Epoxy sets
 * the style and data props, then calls onChanged, which picks a FontData for that style and
 * applies it with the text to the text child.
 */
package com.galrotro.android.dayofevent.ticketscarousel.view

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.ModelProp
import com.galrotro.android.dayofevent.ticketscarousel.R
import com.galrotro.android.dayofevent.ticketscarousel.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.widgets.GalroTroTextView

/**
 * This view can be used for all carousel cell items that display text (i.e. not images).
 */
class CarouselTextCellView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(
  context,
  attrs,
  defStyleAttr
) {

  /**
   * Both props are lateinit, so onChanged throws if it runs before Epoxy has set them.
   */
  @ModelProp
  lateinit var style: Style

  @ModelProp
  lateinit var data: String

  init {
    // Runs at construction, before any props are set.
    initializeCustomView(
      R.layout.sg_tickets_carousel_text_cell_view
    )
  }

  @AfterPropsSet
  fun onChanged() {
    // Example: SECTION gives size 24f with the section color and the black font; the when is
    // exhaustive, so a new Style needs a branch here.
    val fontData =
      when (style) {
        Style.GATE -> FontData(15f, R.color.sg_font_color_carousel_gate, R.font.sg_family_roboto_bold)
        Style.SECTION -> FontData(24f, R.color.sg_font_color_carousel_section, R.font.sg_family_roboto_black)
        Style.DEFAULT -> FontData(17f, R.color.sg_font_color_carousel_row, R.font.sg_family_roboto_medium)
      }

    val textView = findViewById<GalroTroTextView>(R.id.text)
    textView.textSize = fontData.fontSize
    // The color resource id is resolved to an actual color against this view's context.
    textView.setTextColor(textView.context.getColorCompat(fontData.color))
    textView.text = data
    textView.typeface = ResourcesCompat.getFont(textView.context, fontData.fontPath)
  }

  enum class Style {
    GATE,
    SECTION,
    DEFAULT
  }

  /**
   * Holds the resource ids for color and font, not resolved values.
   */
  data class FontData(
    val fontSize: Float,
    @ColorRes val color: Int,
    @FontRes val fontPath: Int
  )
}
