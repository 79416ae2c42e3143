/*
 * Maps each card position to a rounded-corner mask and wraps it in a ripple, so the press
 * highlight matches the card's corners.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import android.content.Context
import android.graphics.drawable.Drawable

import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.ui.utilities.DrawableUtil

internal fun Position.toRipple(context: Context): Drawable {
    // The when is exhaustive, so a new Position value will not compile until it is given a mask.
    val mask = when (this) {
        Position.ONLY -> R.drawable.sg_rounded_mask_all_corners
        Position.TOP -> R.drawable.sg_rounded_mask_top_corners
        Position.MIDDLE -> R.drawable.sg_not_rounded_mask
        Position.BOTTOM -> R.drawable.sg_rounded_mask_bottom_corners
    }

    // The ripple colour is the same for every position; only the mask's corner shape changes.
    return DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
        context,
        R.color.sg_ripple_highlight,
        mask
    )
}

/**
 * A card's place in its group of cards.
 */
enum class Position {
    ONLY,
    TOP,
    MIDDLE,
    BOTTOM,
}
