/*
 * Base card for carousel items that sets rounded corners, elevation and compat padding. Unless the
 * subclass reports it is the only item, it forces a fixed width that is a share of the screen.
 * That exact-width spec is computed once and kept in the companion object, so all instances share
 * it. The inner delegate lets subclasses declare properties whose writes call requestLayout, so a
 * change such as isOnlyItem re-runs onMeasure.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.galrotro.android.ui.utilities.dpToPx

import kotlin.math.roundToInt
import kotlin.reflect.KProperty

abstract class CarouselCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    abstract var isOnlyItem: Boolean

    init {
        radius = 8f.dpToPx(context)
        cardElevation = 2f.dpToPx(context)
        preventCornerOverlap = false
        useCompatPadding = true

        // Only the first instance created computes the spec; later instances reuse it.
        if (alternateWidthMeasureSpec == null) {
            val width = context.resources.displayMetrics.widthPixels

            // Cards that share the carousel take a fixed fraction of the screen width
            val finalWidth = (width * 0.8666667f).roundToInt()
            alternateWidthMeasureSpec = MeasureSpec.makeMeasureSpec(finalWidth, MeasureSpec.EXACTLY)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A lone item keeps the width its parent offers, so it fills the row instead of leaving a
        // gap.
        val widthSpec = if (isOnlyItem || alternateWidthMeasureSpec == null) {
            widthMeasureSpec
        } else {
            alternateWidthMeasureSpec!!
        }

        super.onMeasure(widthSpec, heightMeasureSpec)
    }

    inner class RequestLayoutOnSetDelegate<T : Any>() {
        lateinit var data: T

        constructor(default: T) : this() {
            data = default
        }

        operator fun getValue(thisRef: Any, property: KProperty<*>): T {
            return data
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
            data = value
            requestLayout()
        }
    }

    companion object {
        private var alternateWidthMeasureSpec: Int? = null
    }
}
