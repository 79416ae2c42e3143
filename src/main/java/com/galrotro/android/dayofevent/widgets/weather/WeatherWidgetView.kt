/*
 * Renders a weather widget: the layout is inflated into the view once at construction, and
 * `onChanged` reads the `Data` of the `weather` property and pushes it into the inflated children.
 * The data goes to the icon, the title with a formatted day, the primary and secondary
 * temperatures with a divider, the summary, up to four hourly slots, and finally the rain graph.
 * `weather` must be assigned before each `onChanged` call, since the method reads it directly and
 * a view refreshes only when `onChanged` is called again.
 */
package com.galrotro.android.dayofevent.widgets.weather

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.dayofevent.widgets.ui.core.WidgetView
import com.galrotro.android.ui.utilities.setImageResourceOrGone
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.utilities.setTransitionGroupCompat
import com.galrotro.android.ui.widgets.GalroTroTextView
import com.galrotro.android.utilities.DateHelper

class WeatherWidgetView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : WidgetView(context, attrs, defStyleAttr) {
  /**
   * Overrides the `WidgetView` settings so this widget gets neither the base padding nor the
   * bottom margin.
   */
  override val shouldSetPadding = false
  override var shouldSetBottomMargin = false
  /**
   * Being lateinit, reading this in `onChanged` before it has been assigned throws
   * `UninitializedPropertyAccessException`.
   */
  lateinit var weather: WidgetsResponse.Widget.Weather
  override lateinit var widgetData: WidgetView.Companion.WidgetData
  init {
    // Inflates with this view as the parent, so every `findViewById` in `onChanged` searches the
    // children added here.
    FrameLayout.inflate(context, R.layout.sg_widgets_weather_view, this)
    setTransitionGroupCompat(true)
  }

  fun onChanged() {
    val data: WidgetsResponse.Widget.Weather.Data = weather.data

    // image
    findViewById<ImageView>(R.id.imageIcon).setImageResourceOrGone(data.main.primary?.icon?.largeIcon)

    // title
    val title = data.title?.text ?: ""
    // The day string is built only when a postfix datetime exists; otherwise it falls back to an
    // empty string, as the title text does.
    val formattedTime = data.title?.datetimeLocalPostfix?.let { DateHelper.getDayDate(context, it.time, true) } ?: ""
    // Both parts, empty or not, fill the format resource; the view is hidden only if the resulting
    // string is empty.
    findViewById<GalroTroTextView>(R.id.textTitle).setTextOrGoneIfEmpty(
      resources.getString(R.string.sg_weather_title_with_postfix_format, title, formattedTime)
    )

    // temps; the unit suffix is only applied to the primary temp when there is no secondary one
    val tempPrimary = data.main.primary?.tempPrimary
    val tempSecondary = data.main.primary?.tempSecondary
    // The primary value goes through `suffixing` only when there is no secondary value; with a
    // secondary, it keeps just the degree formatting.
    val primaryTemp: String? = if (tempSecondary == null) suffixing(data.tempUnit, tempPrimary?.getDegreeSuffixed()) else tempPrimary?.getDegreeSuffixed()
    val secondaryTemp: String? = suffixing(data.tempUnit, tempSecondary?.getDegreeSuffixed())
    findViewById<GalroTroTextView>(R.id.textTempPrimary).setTextOrGoneIfEmpty(primaryTemp)
    findViewById<GalroTroTextView>(R.id.textTempSecondary).setTextOrGoneIfEmpty(secondaryTemp)
    // The divider appears only when both strings are non-empty; for example, primary "20°" with no
    // secondary gives a null `secondaryTemp`, so it is hidden.
    findViewById<WeatherTempDividerView>(R.id.viewTempDivider).isVisible = !primaryTemp.isNullOrEmpty() && !secondaryTemp.isNullOrEmpty()

    // summary
    findViewById<GalroTroTextView>(R.id.textSummary).setTextOrGoneIfEmpty(data.main.summary)

    // hourly
    val hourly = data.hourly?.data

    // The top keyline is tied to the same non-empty check as the first slot, so it shows exactly
    // when at least one hourly entry exists.
    findViewById<View>(R.id.viewKeylineTop).isVisible = hourly?.isNotEmpty() == true
    // Slot one uses index 0, and slots two to four need size ≥ 2, 3 and 4; for example, three
    // entries fill three slots and hide slot four, and entries after the fourth are never shown.
    when (hourly?.isNotEmpty() == true) {
      true -> {
        val section = hourly!!.first()
        findViewById<View>(R.id.sectionOne).isVisible = true
        findViewById<GalroTroTextView>(R.id.sectionOneTime).setTextOrGoneIfEmpty(section.date?.let { DateHelper.getTime(context, it.time, true) })
        findViewById<GalroTroTextView>(R.id.sectionOneTemp).setTextOrGoneIfEmpty(section.temp.getDegreeSuffixed())
        findViewById<ImageView>(R.id.sectionOneIcon).setImageResourceOrGone(section.icon?.smallIcon)
        findViewById<GalroTroTextView>(R.id.sectionOneIconText).setTextOrGoneIfEmpty(section.iconText)
      }
      else -> {
        // Hides the container and each of its children when there is no hourly entry for this
        // slot.
        findViewById<View>(R.id.sectionOne).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionOneTime).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionOneTemp).isVisible = false
        findViewById<ImageView>(R.id.sectionOneIcon).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionOneIconText).isVisible = false
      }
    }

    when ((hourly?.size ?: 0) >= 2) {
      true -> {
        val section = hourly!![1]
        findViewById<View>(R.id.sectionTwo).isVisible = true
        findViewById<GalroTroTextView>(R.id.sectionTwoTime).setTextOrGoneIfEmpty(section.date?.let { DateHelper.getTime(context, it.time, true) })
        findViewById<GalroTroTextView>(R.id.sectionTwoTemp).setTextOrGoneIfEmpty(section.temp.getDegreeSuffixed())
        findViewById<ImageView>(R.id.sectionTwoIcon).setImageResourceOrGone(section.icon?.smallIcon)
        findViewById<GalroTroTextView>(R.id.sectionTwoIconText).setTextOrGoneIfEmpty(section.iconText)
      }
      else -> {
        findViewById<View>(R.id.sectionTwo).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionTwoTime).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionTwoTemp).isVisible = false
        findViewById<ImageView>(R.id.sectionTwoIcon).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionTwoIconText).isVisible = false
      }
    }

    when ((hourly?.size ?: 0) >= 3) {
      true -> {
        val section = hourly!![2]
        findViewById<View>(R.id.sectionThree).isVisible = true
        findViewById<GalroTroTextView>(R.id.sectionThreeTime).setTextOrGoneIfEmpty(section.date?.let { DateHelper.getTime(context, it.time, true) })
        findViewById<GalroTroTextView>(R.id.sectionThreeTemp).setTextOrGoneIfEmpty(section.temp.getDegreeSuffixed())
        findViewById<ImageView>(R.id.sectionThreeIcon).setImageResourceOrGone(section.icon?.smallIcon)
        findViewById<GalroTroTextView>(R.id.sectionThreeIconText).setTextOrGoneIfEmpty(section.iconText)
      }
      else -> {
        findViewById<View>(R.id.sectionThree).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionThreeTime).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionThreeTemp).isVisible = false
        findViewById<ImageView>(R.id.sectionThreeIcon).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionThreeIconText).isVisible = false
      }
    }

    when ((hourly?.size ?: 0) >= 4) {
      true -> {
        val section = hourly!![3]
        findViewById<View>(R.id.sectionFour).isVisible = true
        findViewById<GalroTroTextView>(R.id.sectionFourTime).setTextOrGoneIfEmpty(section.date?.let { DateHelper.getTime(context, it.time, true) })
        findViewById<GalroTroTextView>(R.id.sectionFourTemp).setTextOrGoneIfEmpty(section.temp.getDegreeSuffixed())
        findViewById<ImageView>(R.id.sectionFourIcon).setImageResourceOrGone(section.icon?.smallIcon)
        findViewById<GalroTroTextView>(R.id.sectionFourIconText).setTextOrGoneIfEmpty(section.iconText)
      }
      else -> {
        findViewById<View>(R.id.sectionFour).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionFourTime).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionFourTemp).isVisible = false
        findViewById<ImageView>(R.id.sectionFourIcon).isVisible = false
        findViewById<GalroTroTextView>(R.id.sectionFourIconText).isVisible = false
      }
    }

    // graph
    findViewById<View>(R.id.viewKeylineBottom).isInvisible = data.graph == null
    findViewById<WeatherRainGraphView>(R.id.viewRain).isVisible = data.graph != null
    // The graph is assigned even when it is null, alongside hiding the view.
    findViewById<WeatherRainGraphView>(R.id.viewRain).graph = data.graph
  }

  /**
   * Formats the integer temperature through the degree format resource and is used for both the
   * main and hourly temperatures.
   */
  private fun Int.getDegreeSuffixed(): String {
    return resources.getString(R.string.sg_weather_temp_with_degree_format, this)
  }

  private fun suffixing(tempUnit: WidgetsResponse.Widget.Weather.Data.TempUnit?, text: String?): String? {
    return text
  }
}
