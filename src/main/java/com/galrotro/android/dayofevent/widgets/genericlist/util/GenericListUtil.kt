/*
 * Formats generic-list titles into colored spannable text and maps content image masks to
 * MaskedImageView masks. The list form joins each title's own span-carrying string in order, so
 * per-title colors survive in the joined result.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.util

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import com.galrotro.android.dayofevent.api.model.generic.content.GenericContent
import com.galrotro.android.dayofevent.api.model.widgets.WidgetsResponse
import com.galrotro.android.ui.view.MaskedImageView
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

fun List<WidgetsResponse.Widget.GenericList.Title>.toDisplayString(): SpannableStringBuilder {
    var stringBuilder = SpannableStringBuilder("")
    // Titles that yield null are skipped, and an empty list gives an empty builder.
    forEach { title ->
        title.toDisplayString()?.let { stringBuilder = stringBuilder.append(it) }
    }
    return stringBuilder
}

fun WidgetsResponse.Widget.GenericList.Title.toDisplayString(): SpannableString? {
    // Only the first non-null of text, money and date is used, in that order.
    val displayString = if (text != null) {
        text
    } else if (money != null) {
        // Uses the default locale's currency pattern with the money's currency code and no
        // fraction digits, so a value of 1234.6 in USD under a US locale prints as $1,235.
        val numberFormat = NumberFormat.getCurrencyInstance()
        numberFormat.currency = Currency.getInstance(money!!.currencyCode)
        numberFormat.maximumFractionDigits = 0
        numberFormat.isGroupingUsed = true
        numberFormat.format(money!!.value)
    } else if (date != null) {
        // The pattern comes from the date itself and is applied in the default locale.
        val formatter = SimpleDateFormat(date!!.format, Locale.getDefault())
        formatter.format(date!!.value)
    } else {
        null
    }

    return if (displayString != null) {
        val output = SpannableString(displayString)
        // When a color is set it covers the whole string; without one the text keeps the view's
        // own color.
        color?.let { colorInt ->
            output.setSpan(ForegroundColorSpan(colorInt), 0, displayString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        output
    } else {
        null
    }
}

fun GenericContent.Item.ItemImage.Image.Mask?.toMaskedImageViewMask(): MaskedImageView.Companion.Mask {
    // A null or unlisted mask gives NONE, and ROUNDED_RECTANGLE maps to SQUIRCLE.
    return when (this) {
        GenericContent.Item.ItemImage.Image.Mask.CIRCLE -> MaskedImageView.Companion.Mask.CIRCLE
        GenericContent.Item.ItemImage.Image.Mask.ROUNDED_RECTANGLE -> MaskedImageView.Companion.Mask.SQUIRCLE
        else -> MaskedImageView.Companion.Mask.NONE
    }
}
