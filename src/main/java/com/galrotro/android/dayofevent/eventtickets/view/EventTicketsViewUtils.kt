/*
 * Holds two view helpers for listing transfers. bindWith binds a button to an optional listing
 * action and sets its visibility, label, click callback and style from the action's button type.
 * viewStateFor turns the pending-cancel state stored for an id into a ListingTransferViewState.
 */
package com.galrotro.android.dayofevent.eventtickets.view

import androidx.core.view.isVisible
import com.galrotro.android.dayofevent.eventtickets.R
import com.galrotro.android.dayofevent.eventtickets.api.ListingTransferData
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellController
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.widgets.GalroTroButton

internal fun GalroTroButton.bindWith(
    data: ListingTransferData,
    action: ListingTransferData.Action?,
    onClick: (ListingTransferData, ListingTransferData.Action) -> Unit,
) {
    // A null action hides the button and returns early, so its text and click listener are left
    // unchanged; an action shows it again.
    if (action == null) {
        isVisible = false
        return
    }
    isVisible = true

    text = action.text
    // The callback gets the data and action captured at bind time, and binding again replaces it.
    setOnClickListener {
        onClick(data, action)
    }

    // A missing meta or button type falls back to LIGHT.
    val buttonType = action.meta?.buttonType ?: ListingTransferData.Action.Meta.ButtonType.LIGHT

    // LIGHT gives a white background with primary text, and PRIMARY gives a blue background with
    // inverse text.
    val (backgroundRes, colorRes) = when (buttonType) {
        ListingTransferData.Action.Meta.ButtonType.LIGHT -> R.drawable.sg_brand_button_white to R.color.sg_brand_text_primary
        ListingTransferData.Action.Meta.ButtonType.PRIMARY -> R.drawable.sg_brand_button_blue to R.color.sg_brand_text_inverse
    }

    setBackgroundResource(backgroundRes)
    setTextColor(context.getColorCompat(colorRes))
}

internal fun EventTicketsTransferSellController.Model.viewStateFor(
    id: String?,
): ListingTransferViewState {
    // The lookup uses the nullable id, and an id with no entry gives NONE; the when covers null,
    // PENDING and ERROR.
    return when (pendingCancels[id]) {
        null -> ListingTransferViewState.NONE
        EventTicketsTransferSellController.State.PENDING -> ListingTransferViewState.PENDING_CANCEL
        EventTicketsTransferSellController.State.ERROR -> ListingTransferViewState.ERROR
    }
}
