package com.galrotro.android.ui.utilities

import android.graphics.Paint
import android.os.Build

/**
 * Sets letter spacing only on API 21 and later; older releases ignore the call.
 */
fun Paint.setLetterSpacingCompat(value: Float) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        letterSpacing = value
    }
}
