/*
 * Epoxy model whose view is a bare Space, sized on every bind from its fields, where a dp value,
 * when set, replaces the matching pixel value.
 */
package com.galrotro.android.ui.recyclerview.epoxy

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.Dimension
import androidx.annotation.Px
import com.airbnb.epoxy.EpoxyModelWithView
import com.galrotro.android.ui.utilities.dpToPx

abstract class SpaceEpoxyModel : EpoxyModelWithView<Space>() {

    val width = LinearLayout.LayoutParams.MATCH_PARENT

    @field:Dimension(unit = Dimension.PX)
    @Px var height: Int = LinearLayout.LayoutParams.WRAP_CONTENT

    val widthDp: Int? = null

    var heightDp: Int? = null

    override fun buildView(parent: ViewGroup) =
        Space(parent.context)

    override fun bind(view: Space) {
        super.bind(view)

        // A non-null heightDp wins: heightDp = 8 goes through dpToPx, otherwise height is used,
        // which defaults to WRAP_CONTENT.
        view.layoutParams =
            ViewGroup.LayoutParams(
                widthDp?.dpToPx(view.context) ?: width,
                heightDp?.dpToPx(view.context) ?: height
            )
    }
}
