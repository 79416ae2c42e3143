/*
 * Maps a ViewTheme to its default text color as a resolved color int: brand primary text for LIGHT
 * and white for DARK.
 */
@file:JvmName("ViewThemeKt")

package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context

import androidx.annotation.ColorInt

import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.ui.utilities.getColorCompat

@ColorInt
fun ViewTheme.toDefaultTextColors(context: Context): Int {
    val textColor = when(this) {
        ViewTheme.LIGHT -> R.color.sg_brand_text_primary
        ViewTheme.DARK -> R.color.sg_white
    }

    return context.getColorCompat(textColor)
}
