package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import com.google.android.material.appbar.AppBarLayout

/**
 * An app bar whose outline is its lower half, so its elevation casts a shadow below it only.
 */
open class HalfOutlineAppBarLayout(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {
    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRect(0, view.height / 2, view.width, view.height)
            }
        }
    }
}
