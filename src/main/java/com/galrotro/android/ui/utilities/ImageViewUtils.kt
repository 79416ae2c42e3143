/*
 * Extension helpers for ImageView that load images through PicassoCompat, set tinted vector
 * drawables, set or clear drawable resources, and apply color filters. The String overload of
 * loadBlankSafe only turns the string into a Uri and forwards to the Uri overload, which picks
 * between loading, showing the error drawable, or clearing. Each helper acts on the receiver view
 * directly, with no shared state.
 */
package com.galrotro.android.ui.utilities

import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.ColorUtils

import com.sebchlan.picassocompat.CallbackCompat
import com.sebchlan.picassocompat.PicassoCompat
import com.sebchlan.picassocompat.RequestCreatorCompat

/**
 * A null string stays null rather than being parsed, so it reaches the null branch of the Uri
 * overload.
 */
public fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: String?,
    errorDrawable: Int? = null,
    callback: CallbackCompat? = null,
    block: RequestCreatorCompat.() -> RequestCreatorCompat = { this }
) = loadBlankSafe(picasso, image?.run { Uri.parse(this) }, errorDrawable, callback, block)

/**
 * If [image] is null, either try and load [errorDrawable] or just clear the ImageView
 */
public fun ImageView.loadBlankSafe(
    picasso: PicassoCompat,
    image: Uri?,
    errorDrawable: Int? = null,
    callback: CallbackCompat? = null,
    block: RequestCreatorCompat.() -> RequestCreatorCompat = { this }
) {
    // The error drawable is attached before block runs, so block can still replace it; block must
    // return the request it receives or one derived from it.
    if (image != null) {
        picasso.load(image).also { if (errorDrawable != null) it.error(errorDrawable) }
            .let(block)
            .into(this@loadBlankSafe, callback)
    } else if (errorDrawable != null) {
        // With no image but an error resource, that resource is loaded as the picture itself, and
        // block is not applied here.
        picasso.load(errorDrawable)
            .into(this, callback)
    } else {
        // With neither, the view is cleared and the callback is told of an error, so callers still
        // hear about the empty case.
        this.setImageDrawable(null)
        callback?.onError()
    }
}

/**
 * The alpha replaces the alpha byte of colorInt: color 0xFF0000FF with alpha 0x80 gives
 * 0x800000FF. Alpha is unused when colorInt is null. Returns null and leaves the view untouched if
 * the resource cannot be loaded.
 */
public fun ImageView.setVectorDrawable(
    @DrawableRes drawableRes: Int,
    colorInt: Int? = null,
    alpha: Int = 0xff
): Drawable? = AppCompatResources.getDrawable(context, drawableRes)
    ?.let { if (colorInt != null) it.withTint(ColorUtils.setAlphaComponent(colorInt, alpha)) else it }
    ?.apply {
        this@setVectorDrawable.setImageDrawable(this)
    }

/**
 * secondaryClearCondition clears the view even when a resource is given.
 */
public fun ImageView.setImageResourceOrClear(@DrawableRes drawable: Int?, secondaryClearCondition: Boolean = false) {
    if (drawable == null || secondaryClearCondition) {
        setImageDrawable(null)
    } else {
        setImageResource(drawable)
    }
}

public fun ImageView.setImageResourceOrGone(@DrawableRes drawable: Int?) {
    visibility = if (drawable == null) {
        setImageDrawable(null)
        View.GONE
    } else {
        setImageResource(drawable)
        View.VISIBLE
    }
}

public fun ImageView.setColorDrawable(@ColorInt color: Int) {
    setImageDrawable(ColorDrawable(color))
}

public fun ImageView.setOrClearColorFilter(@ColorInt color: Int?, mode: PorterDuff.Mode) {
    // A null color removes any filter, and mode is then unused.
    if (color == null) clearColorFilter() else setColorFilter(color, mode)
}
