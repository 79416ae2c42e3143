/*
 * Extensions for setting relative compound drawables on a TextView, setting a fractional alpha on
 * drawables and paints, and tinting a drawable through DrawableCompat.
 */
@file:JvmName("DrawableUtilKotlinKt")

package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat

fun TextView.setCompoundDrawablesRelativeCompat(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
) {
    TextViewCompat.setCompoundDrawablesRelative(this, start, top, end, bottom)
}

fun Drawable.setAlpha(alpha: Float) {
    // Scales the fraction onto 0..255 with a cap: 0.5 gives 127 and 1.2 gives 255.
    val intAlpha = (alpha * 255).toInt().coerceAtMost(255)
    setAlpha(intAlpha)
}

fun Paint.setAlpha(alpha: Float) {
    val intAlpha = (alpha * 255).toInt().coerceAtMost(255)
    setAlpha(intAlpha)
}

fun Drawable.withTint(@ColorInt colorInt: Int): Drawable {
    // Mutate keeps the tint from reaching other drawables that share this drawable's constant
    // state.
    return DrawableCompat.wrap(this)
        .mutate()
        .apply {
            DrawableCompat.setTint(this@apply, colorInt)
        }
}
