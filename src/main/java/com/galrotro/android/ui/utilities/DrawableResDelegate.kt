/*
 * Builds a PropertyDelegate that loads the drawable resource res from the provided context, and
 * throws instead of yielding a null drawable.
 */
package com.galrotro.android.ui.utilities

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

class DrawableResDelegate(contextProvider: () -> Context, @DrawableRes private val res: Int) :
    PropertyDelegate<Drawable>(
        contextProvider,
        { context -> ContextCompat.getDrawable(context, res)!! })
