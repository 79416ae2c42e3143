package com.galrotro.android.view.paymentcard.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** Wrapper class for a couple utility methods. */
public final class Utils {

    /**
     * Returns {@code true} if the char sequence has length of 0 or is null.
     *
     * @param charSequence the {@link CharSequence}, may be null.
     * @return true if input is null or empty length.
     */
    public static boolean isEmpty(final CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Returns null when the attribute is not set in the array; -1 is the default passed to
     * getResourceId and marks that case.
     */
    public static Drawable getDrawableCompat(TypedArray arr, int attrId, Context context) {
        int resId = arr.getResourceId(attrId, -1);

        if (resId == -1) {
            return null;
        }

        return AppCompatResources.getDrawable(context, resId);
    }
}
