package com.galrotro.android.ui.utilities

import android.content.Context

/**
 * dpToPx in the call form most views use, the value first and the context second; an Int gives
 * whole pixels, a Float gives a Float.
 */
fun dpToPx(dp: Int, context: Context?): Int = ViewUtils.dpToPx(context, dp.toFloat()).toInt()

fun dpToPx(dp: Float, context: Context?): Float = ViewUtils.dpToPx(context, dp)
