/*
 * Parses a color string into a packed color int, returning null for null, blank or unparseable
 * input instead of throwing.
 */
package com.galrotro.java.util

import android.graphics.Color
import androidx.annotation.ColorInt

@ColorInt
public fun String?.toColorIntOrNull(): Int? =
    if (isNullOrBlank()) null
    else try {
        Color.parseColor(this)
    } catch (e: Exception) {
        null
    }
