/*
 * Inflates a fixed keyline layout; it has no data, listener or update method, so what it shows
 * comes entirely from the layout resource.
 */
package com.galrotro.android.dayofevent.generic.content.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.dayofevent.generic.content.initializeCustomView

internal class GenericContentKeylineView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    init {
        initializeCustomView(R.layout.sg_generic_content_keyline)
    }
}
