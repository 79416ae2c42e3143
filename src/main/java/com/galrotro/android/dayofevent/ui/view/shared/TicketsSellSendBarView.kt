/*
 * Shows a rounded card with sell and send actions, each a group of text, image and touch target
 * that can be shown on its own. setData first decides visibility. It then wires the click
 * callbacks, picks ripple backgrounds whose corner mask depends on which actions are shown, and
 * applies the text and icon colors. Card styling is set once in init, after the layout is
 * inflated.
 */
package com.galrotro.android.dayofevent.ui.view.shared

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group

import com.galrotro.android.dayofevent.ui.R
import com.galrotro.android.dayofevent.ui.initializeCustomView
import com.galrotro.android.ui.utilities.DrawableUtil
import com.galrotro.android.ui.utilities.dpToPx
import com.galrotro.android.ui.utilities.setOrClearColorFilter
import com.galrotro.android.ui.widgets.GalroTroTextView

class TicketsSellSendBarView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attributeSet, defStyleAttr) {

    init {
        initializeCustomView(R.layout.sg_tickets_sell_send_bar_view)

        radius = 8f.dpToPx(context).toFloat()
        preventCornerOverlap = false
        useCompatPadding = true
        cardElevation = 2f.dpToPx(context).toFloat()
    }

    fun setData(
        showSell: Boolean,
        showSend: Boolean,
        textColorSell: Int,
        textColorSend: Int,
        imageTintSell: Int?,
        imageTintSend: Int?,
        onClickSell: () -> Unit,
        onClickSend: () -> Unit,
    ) {
        // If both flags are false, the card and both groups are hidden and the method returns
        // early, so listeners, backgrounds and colors keep whatever an earlier call set.
        if (showSell || showSend) {
            visibility = View.VISIBLE
            findViewById<Group>(R.id.sellGroup).visibility =
                if (showSell) View.VISIBLE else View.GONE
            findViewById<Group>(R.id.sendGroup).visibility =
                if (showSend) View.VISIBLE else View.GONE
        } else {
            visibility = View.GONE
            findViewById<Group>(R.id.sellGroup).visibility =
                View.GONE
            findViewById<Group>(R.id.sendGroup).visibility =
                View.GONE
            return
        }

        findViewById<View>(R.id.viewTargetSell).setOnClickListener { onClickSell.invoke() }
        findViewById<View>(R.id.viewTargetSend).setOnClickListener { onClickSend.invoke() }

        // With both actions shown, sell gets a left-rounded mask and send a right-rounded one, so
        // their ripples meet in the middle; with only one shown, it gets the all-corners mask.
        val viewTargetSell = findViewById<View>(R.id.viewTargetSell)
        val viewTargetSendEnd: View = findViewById<View>(R.id.viewTargetSend)
        viewTargetSell.applyMask(showSell, showSend, R.drawable.sg_top_left_bottom_left_eight_mask)
        viewTargetSendEnd.applyMask(showSend, showSell, R.drawable.sg_top_right_bottom_right_eight_mask)

        findViewById<GalroTroTextView>(R.id.textSell).setTextColor(textColorSell)
        findViewById<GalroTroTextView>(R.id.textSend).setTextColor(textColorSend)
        findViewById<ImageView>(R.id.imageSell).setOrClearColorFilter(imageTintSell, PorterDuff.Mode.SRC_IN)
        findViewById<ImageView>(R.id.imageSend).setOrClearColorFilter(imageTintSend, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Example: showThis=true with showThat=false picks the all-corners mask. When showThis is
     * false, the when yields null and the elvis returns before the assignment, leaving the
     * existing background unchanged.
     */
    private fun View.applyMask(showThis: Boolean, showThat: Boolean, @DrawableRes maskRes: Int) {
        background = when {
            showThis && !showThat -> DrawableUtil.getAdaptiveRippleDrawableWithColorRes(context, R.color.sg_ripple_highlight, R.drawable.sg_rounded_mask_all_corners)
            showThis && showThat -> DrawableUtil.getAdaptiveRippleDrawableWithColorRes(context, R.color.sg_ripple_highlight, maskRes)

            else -> null
        } ?: return
    }
}
