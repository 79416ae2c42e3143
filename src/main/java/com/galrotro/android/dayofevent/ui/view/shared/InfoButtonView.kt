/*
 * Shows an info button whose label and border icon are colored for a light or dark theme. Colors
 * are applied only when setTheme is called: the label gets the theme color at full strength and
 * the border gets the same color at half opacity.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setVectorDrawable
import com.galrotro.android.ui.widgets.GalroTroTextView

class InfoButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        initializeCustomView(R.layout.sge_info_button)
    }

    fun setTheme(value: ViewTheme) {
        val textColor = context.getColorCompat(
            when (value) {
                ViewTheme.LIGHT -> R.color.sg_brand_text_primary
                ViewTheme.DARK -> R.color.sg_white
            }
        )

        findViewById<GalroTroTextView>(R.id.info)
            .setTextColor(textColor)

        // Alpha 128 of 255 is about half opacity, so opaque white 0xFFFFFFFF becomes 0x80FFFFFF
        // for the border.
        findViewById<ImageView>(R.id.border).setVectorDrawable(
            R.drawable.sge_ic_sg_info_button,
            ColorUtils.setAlphaComponent(textColor, 128)
        )
    }
}
