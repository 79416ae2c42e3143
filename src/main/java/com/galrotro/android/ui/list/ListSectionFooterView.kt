/*
 * Renders one list section footer from a State: a caller assigns state and then calls onChanged,
 * which turns the inflated progress bar, error image, message and two buttons on or off. Button
 * clicks pass the current state to the Listener, whose id lets the listener find the matching
 * section.
 */
package com.galrotro.android.ui.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.view.GalroTroProgressBar
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.android.ui.widgets.GalroTroTextView

open class ListSectionFooterView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
  /**
   * Must be assigned before a button is clicked while state is non-null, because reading an
   * unassigned lateinit property throws.
   */
  lateinit var listener: Listener

  var state: State? = null

  init {
    FrameLayout.inflate(context, R.layout.sg_view_list_section_footer, this)

    findViewById<GalroTroButton>(R.id.buttonOne).setOnClickListener {
      onClickButtonOne()
    }

    findViewById<GalroTroButton>(R.id.buttonTwo).setOnClickListener {
      onClickButtonTwo()
    }
  }

  /**
   * Reads state into a local so the smart cast holds. A null state leaves the views as they were,
   * while Loading, for example, shows only the progress bar because apply resets the other
   * arguments.
   */
  fun onChanged() {
    when (val state = state) {
      is State.Loading -> apply(showLoading = true)
      is State.LoadMore -> apply(buttonTextOne = state.buttonText)
      is State.Error -> apply(
        showLoading = false,
        imageResource = state.iconResource,
        message = state.message,
        buttonTextOne = state.buttonTextOne,
        buttonTextTwo = state.buttonTextTwo,
      )
      else -> {}
    }
  }

  /**
   * Every call sets all five views, so arguments left at their defaults turn the matching view off
   * or pass null text.
   */
  private fun apply(
    showLoading: Boolean = false,
    imageResource: Int? = null,
    message: String? = null,
    buttonTextOne: String? = null,
    buttonTextTwo: String? = null,
  ) {
    findViewById<GalroTroProgressBar>(R.id.progressLoading).visibility =
      if (showLoading) View.VISIBLE else View.GONE

    findViewById<ImageView>(R.id.imageError).visibility =
      if (imageResource != null) View.VISIBLE else View.GONE

    findViewById<GalroTroTextView>(R.id.textMessage).setTextOrGoneIfEmpty(message)
    findViewById<GalroTroButton>(R.id.buttonOne).setTextOrGoneIfEmpty(buttonTextOne)
    findViewById<GalroTroButton>(R.id.buttonTwo).setTextOrGoneIfEmpty(buttonTextTwo)

    // The image is only replaced when a resource is given, and the earlier visibility line has
    // already hidden it otherwise.
    if (imageResource != null) {
      findViewById<ImageView>(R.id.imageError).setImageResource(imageResource)
    }
  }

  fun onClickButtonOne() {
    // Clicks that arrive before any state is assigned are ignored.
    state?.let {
      listener.onClickActionOne(it)
    }
  }

  fun onClickButtonTwo() {
    state?.let {
      listener.onClickActionTwo(it)
    }
  }

  sealed class State {
    abstract val id: String?

    data class Loading(
      override val id: String?,
    ) : State()

    data class LoadMore(
      override val id: String?,
      val buttonText: String,
    ) : State()

    data class Error(
      override val id: String?,
      var iconResource: Int? = R.drawable.sg_ic_error_outline_white_48dp,
      var colorFilterColor: Int? = null,
      val message: String?,
      val buttonTextOne: String?,
      val buttonTextTwo: String?,
    ) : State()
  }

  interface Listener {
    fun onClickActionOne(state: State)
    fun onClickActionTwo(state: State)
  }
}
