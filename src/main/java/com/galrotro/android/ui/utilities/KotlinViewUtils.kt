/*
 * Small Kotlin extensions over Android views, resources and text. They convert dp and sp to
 * pixels, look up resources with null or fallback results, and toggle visibility and auto-size on
 * text views. Others animate a ConstraintSet change, pick the status bar icon shade by contrast,
 * wrap compat view properties, add a click listener and look up views lazily. The functions share
 * no state beyond the View, Context or Resources they are called on, and only the status bar pair
 * call each other.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.IdRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.widget.TextViewCompat
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.galrotro.android.ui.R

/**
 * toInt truncates, so the fractional part of the pixel result is dropped.
 */
fun Int.dpToPx(context: Context) = ViewUtils.dpToPx(context, toFloat()).toInt()
/**
 * Converts the full fractional value, so 1.5f is converted as 1.5dp.
 */
fun Float.dpToPx(context: Context) = ViewUtils.dpToPx(context, this).toFloat()

/**
 * The sp unit follows the user's font scale, and the Int version truncates like the dp one.
 */
fun Int.spToPx(context: Context) = toFloat().spToPx(context).toInt()
fun Float.spToPx(context: Context) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

/**
 * Returns null when the attribute holds no resource reference, because -1 is the default
 * getResourceId falls back to. AppCompatResources is used to inflate the drawable.
 */
fun TypedArray.getDrawableCompat(index: Int, context: Context): Drawable? {
    return getResourceId(index, -1)
            .let { id -> if (id == -1) null else AppCompatResources.getDrawable(context, id) }
}

fun TextView.setTextOrGoneIfEmpty(value: CharSequence?) {
    text = value
    // Null and "" both hide the view, yet the text is still assigned first.
    visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/**
 * Force text view to recalculate its auto size by reapplying its current uniform auto size
 * configuration. Does nothing unless the view uses
 * [TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM]; missing min/max sizes fall back to 12sp/112sp.
 */
fun AppCompatTextView.forceAutoSizeCalculation() {
    if (TextViewCompat.getAutoSizeTextType(this) != TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM) {
        return
    }

    // The getters return pixels, with negative values meaning the size is unset, so the config is
    // reapplied in COMPLEX_UNIT_PX with no conversion.
    var minTextSize = TextViewCompat.getAutoSizeMinTextSize(this)
    var maxTextSize = TextViewCompat.getAutoSizeMaxTextSize(this)
    // A step granularity below 1 is raised to 1 before reapplying.
    val granularity = TextViewCompat.getAutoSizeStepGranularity(this)
        .coerceAtLeast(1)

    if (minTextSize < 0) {
        minTextSize = 12.spToPx(context)
    }
    if (maxTextSize < 0) {
        maxTextSize = 112.spToPx(context)
    }
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
        this,
        minTextSize,
        maxTextSize,
        granularity,
        TypedValue.COMPLEX_UNIT_PX
    )
}

/**
 * Clones the current constraints, lets the caller edit that copy, then starts the delayed
 * transition before applyTo. That order lets the transition record the old state and animate to
 * the new one. A null transition makes TransitionManager use its default.
 */
fun ConstraintLayout.animate(transition: Transition?, modifierFunction: (ConstraintSet) -> Unit) {
    val constraintSet = ConstraintSet()
    constraintSet.clone(this)

    modifierFunction(constraintSet)

    TransitionManager.beginDelayedTransition(this, transition)
    constraintSet.applyTo(this)
}

/**
 * Sets the frame edges directly, outside a layout pass, in left, top, right, bottom order.
 */
fun View.setLeftTopRightBottom(left: Int, top: Int, right: Int, bottom: Int) {
    setLeft(left)
    setTop(top)
    setRight(right)
    setBottom(bottom)
}

/**
 * Lays the translucent overlay color over the background, then compares how white and the dark
 * icon color contrast with the result. Passing true sets the light status bar flag, which gives
 * dark icons. For example, a white background gives white a 1:1 contrast, so dark icons win. Below
 * API M nothing happens.
 */
fun View.syncStatusBarIconColor(backgroundColor: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val compositeColor = ColorUtils.compositeColors(ContextCompat.getColor(context, R.color.sg_light_translucent), backgroundColor)
        val whiteContrast = ColorUtils.calculateContrast(Color.WHITE, compositeColor)
        val darkContrast = ColorUtils.calculateContrast(ContextCompat.getColor(context, R.color.sg_statusbar_dark_icon_color), compositeColor)
        syncStatusBarIconColor(whiteContrast < darkContrast)
    }
}

fun View.syncStatusBarIconColor(showLightStatusBar: Boolean) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // or sets the light status bar bit, and and with inv() clears only that bit.
        val newFlags = if (showLightStatusBar) systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()

        // Changes only the light status bar flag, keeping the other system UI visibility flags
        // on this view.
        systemUiVisibility = newFlags
    }
}

var View.transitionNameCompat: String?
    get() = ViewCompat.getTransitionName(this)
    set(value) = ViewCompat.setTransitionName(this, value)

// Write-only: reading is not supported
var View.elevationCompat: Float
    get() = throw UnsupportedOperationException()
    set(value) = ViewCompat.setElevation(this, value)

// Write-only: reading is not supported
var View.translationZCompat: Float
    get() = throw UnsupportedOperationException()
    set(value) = ViewCompat.setTranslationZ(this, value)

fun View.setDebounceOnClickListener(listener: (view: View) -> Unit) {
    setOnClickListener(object : DebouncingOnClickListener() {
        override fun doClick(view: View?) {
            // A null view is dropped, so the listener always gets a non-null view.
            view?.let { listener(it) }
        }
    })
}

/**
 * get a Float from a resource
 */
fun Resources.getFloat(@DimenRes resId: Int): Float {
    val value = TypedValue()
    // Passing true resolves resource references before the float is read.
    getValue(resId, value, true)
    return value.float
}

/**
 * Returns the height of the view's globally visible area
 */
fun View.getGlobalVisibleHeight() = Rect().let { rect ->
    getGlobalVisibleRect(rect)

    val top = rect.top
    val bottom = rect.bottom

    // The absolute difference equals the rect's height.
    Math.abs(top - bottom)
}

/**
 * The lookup runs on first access and its result, null included, is cached afterwards.
 */
fun <T : View?> View.findViewLazy(@IdRes resId: Int) = lazy {
    this.findViewById<T>(resId)
}
