/*
 * App bar layout that inflates the brand app bar into itself on a white background; toolbar looks
 * up the BrandToolbar on first access and caches it.
 */
package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import com.galrotro.android.ui.R

class BrandAppBarLayout : HalfOutlineAppBarLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        inflate(context, R.layout.sg_brand_app_bar, this)
        setBackgroundColor(Color.WHITE)
    }

    // Public methods

    val toolbar: BrandToolbar by lazy { this.findViewById<BrandToolbar>(R.id.tool_bar) }
}
