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
        // Toolbar's constructor sets the title attribute before the title view is inflated, so it
        // is set again here.
        context.obtainStyledAttributes(attrs, androidx.appcompat.R.styleable.Toolbar, defStyleAttr, 0).run {
            getText(androidx.appcompat.R.styleable.Toolbar_title)?.let { setTitle(it) }
            recycle()
        }
        // The title is shown by the inflated textToolbarTitle, so Toolbar's own title text is kept
        // invisible.
        setTitleTextColor(Color.TRANSPARENT)
        // Leaves 72dp at the start for the navigation icon before the content begins.
        contentInsetStartWithNavigation = 72.dpToPx(context)
    }

    /**
     * Resolved on each use, as Toolbar's constructor tints the navigation icon before this class's
     * fields are set.
     */
    private val colorMain: Int
        get() = ContextCompat.getColor(context, R.color.sg_brand_main_primary)

    /**
     * Does not call super; only the custom title view receives the text, once it is inflated.
     */
    override fun setTitle(title: CharSequence?) {

        findViewById<GalroTroTextView>(R.id.textToolbarTitle)?.text = title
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
