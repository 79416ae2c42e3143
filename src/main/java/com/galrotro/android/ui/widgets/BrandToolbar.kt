package com.galrotro.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.R.attr
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.galrotro.android.ui.R
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.dpToPx

class BrandToolbar : Toolbar {

    constructor(context: Context) : this(context, null, attr.toolbarStyle)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, attr.toolbarStyle)
    /**
     * Both shorter constructors pass toolbarStyle, so the theme's toolbar style still applies.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        // init

        inflate(context, R.layout.sg_brand_toolbar, this)
        // The title is shown by the inflated textToolbarTitle, so Toolbar's own title text is kept
        // invisible.
        setTitleTextColor(Color.TRANSPARENT)
        // Leaves 72dp at the start for the navigation icon before the content begins.
        contentInsetStartWithNavigation = 72.dpToPx(context)
    }

    /**
     * Resolved on first use rather than in the constructor.
     */
    private val colorMainLazy = lazy { ContextCompat.getColor(context, R.color.sg_brand_main_primary) }
    private val colorMain: Int
        get() = colorMainLazy.value

    /**
     * Does not call super; only the custom title view receives the text.
     */
    override fun setTitle(title: CharSequence?) {

        findViewById<GalroTroTextView>(R.id.textToolbarTitle).text = title
    }

    override fun setNavigationIcon(icon: Drawable?) {

        super.setNavigationIcon(icon)

        // Runs after super so the newly set icon gets the brand tint too.
        ViewUtils.tintToolbarIcons(this, this.colorMain)
    }

    override fun inflateMenu(resId: Int) {

        super.inflateMenu(resId)

        ViewUtils.tintToolbarIcons(this, this.colorMain)
    }
}
