/*
 * Shows a page counter in three text views, currentPage, of and lastPage, with an optional border
 * icon. setTotalPages should run before setCurrentPage, because it stores the bound that
 * setCurrentPage checks and makes the view visible. setTheme colors every text and the border at
 * half opacity and shows or hides the border.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Zero until setTotalPages runs, so only pages of 0 or below show before then.
     */
    private var totalPages = 0

    init {
        initializeCustomView(R.layout.sge_page_indicator)
    }

    fun setCurrentPage(page: Int) {
        // With totalPages 5, page 5 is shown, while page 6 is ignored and the previous number
        // stays.
        if (page <= totalPages) {
            findViewById<GalroTroTextView>(R.id.currentPage).text = page.toString()
        }
    }

    fun setTotalPages(total: Int) {
        totalPages = total
        findViewById<GalroTroTextView>(R.id.lastPage).text = total.toString()
        visibility = View.VISIBLE
    }

    fun setTheme(value: ViewTheme, borderLess: Boolean = true) {
        val textColor = context.getColorCompat(
            when (value) {
                ViewTheme.LIGHT -> R.color.sg_brand_text_primary
                ViewTheme.DARK -> R.color.sg_white
            }
        )

        val alphaTextColor = ColorUtils.setAlphaComponent(textColor, 128)

        findViewById<GalroTroTextView>(R.id.currentPage).setTextColor(alphaTextColor)
        findViewById<GalroTroTextView>(R.id.lastPage).setTextColor(alphaTextColor)
        findViewById<GalroTroTextView>(R.id.of).setTextColor(alphaTextColor)

        findViewById<ImageView>(R.id.border).setVectorDrawable(
            R.drawable.sge_ic_sg_paginator,
            alphaTextColor
        )

        // INVISIBLE keeps the border's space in the layout. borderLess defaults to true, so the
        // border shows only when false is passed.
        findViewById<ImageView>(R.id.border).visibility = (if (borderLess) View.INVISIBLE else View.VISIBLE)
    }
}
