/*
 * Styles and fills a button from a generic content action. colorGenericContentButton picks the
 * background and text color from the button type, buttonText reads the action's text, and
 * setGenericContent applies both to one button. A null item, action, meta or type falls back to
 * LIGHT styling.
 */
package com.galrotro.android.dayofevent.generic.content.view

import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent.Item.ItemAction
import com.galrotro.android.dayofevent.generic.content.R
import com.galrotro.android.ui.utilities.getColorCompat
import com.galrotro.android.ui.utilities.setTextOrGoneIfEmpty
import com.galrotro.android.ui.widgets.GalroTroButton

internal fun GalroTroButton.colorGenericContentButton(item: GenericContent.Item.ItemAction?) {
    // Buttons without an explicit type are styled as LIGHT
    val (bg, text) = when (item?.action?.meta?.buttonType ?: ItemAction.Action.Meta.ButtonType.LIGHT) {
        // PRIMARY and AUXILIARY look the same: a blue background with inverse text.
        ItemAction.Action.Meta.ButtonType.PRIMARY,
        ItemAction.Action.Meta.ButtonType.AUXILIARY -> R.drawable.sg_brand_button_blue to R.color.sg_brand_text_inverse
        ItemAction.Action.Meta.ButtonType.LIGHT -> R.drawable.sg_brand_button_white to R.color.sg_brand_text_primary
    }
    setBackgroundResource(bg)
    setTextColor(context.getColorCompat(text))
}

/**
 * The safe-call chain returns null if the item or its action is null, so callers can pass a
 * nullable item straight in.
 */
internal fun ItemAction?.buttonText(): CharSequence? {
    return this?.action?.text
}

internal fun GalroTroButton.setGenericContent(item: ItemAction?) {
    colorGenericContentButton(item)
    // With a null item, this gets null text.
    setTextOrGoneIfEmpty(item.buttonText())
}
