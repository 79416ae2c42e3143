/*
 * Builds a PropertyDelegate that resolves the color resource res to a color int from the provided
 * context.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ColorResDelegate(contextProvider: () -> Context, @ColorRes private val res: Int) :
    PropertyDelegate<Int>(contextProvider, { context -> ContextCompat.getColor(context, res) })
