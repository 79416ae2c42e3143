/*
 * Binds one optional card action to a GalroTroButton. The button is hidden when the action is
 * absent. Otherwise it shows the action text, is tinted with the action's color when that parses,
 * uses white text, and reports clicks to the listener.
 */
package com.galrotro.android.dayofevent.widgets.imagecard

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction
import com.galrotro.android.dayofevent.widgets.R
import com.galrotro.android.ui.utilities.withTint
import com.galrotro.android.ui.widgets.GalroTroButton
import com.galrotro.java.util.toColorIntOrNull

internal fun GalroTroButton.bindTo(button: ItemAction?, listener: GenericImageCardView.Listener) {
    isVisible = button != null
    button?.let {
        val action = button.value
        text = action?.text
        action?.meta?.color?.toColorIntOrNull()?.let { tint ->
            background = background.withTint(tint)
        }
        setTextColor(ContextCompat.getColor(context, R.color.sg_white))
        setOnClickListener {
            // The action passed on can be null when the ItemAction has no value.
            listener.onClick(action)
        }
    }
}
