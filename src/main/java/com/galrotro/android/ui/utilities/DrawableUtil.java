/*
 * Builds and tints drawables for views. Ripples come either from the theme's selectable-item
 * attributes or from a given colour, and below API 21, where RippleDrawable is unavailable, a
 * pressed-state StateListDrawable is returned instead. Tinting wraps and mutates the drawable
 * first, and attachScaledDrawableLeft defers its work to the first global layout so the text can
 * be measured.
 */
package com.galrotro.android.ui.utilities;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.graphics.drawable.DrawableCompat;

import com.galrotro.android.ui.R;

@SuppressWarnings("unused")
public final class DrawableUtil {

  public static Drawable getDefaultRipple(Context context, boolean borderless) {
    int attribute = borderless ? R.attr.selectableItemBackgroundBorderless : R.attr.selectableItemBackground;

    // The attribute is resolved against the context's theme; the drawable is read from index 0
    // before the array is recycled, since a recycled array must not be used.
    TypedArray typedArray = context.obtainStyledAttributes(new int[]{ attribute });
    Drawable drawable = getDrawableCompat(typedArray, 0, context);
    typedArray.recycle();
    return drawable;
  }

  public static Drawable getDrawableCompat(TypedArray array, int index, Context context) {
    // -1 is the default when the attribute holds no resource reference, and it leads to a null
    // return.
    int resourceId = array.getResourceId(index, -1);

    if (resourceId == -1) {
      return null;
    }

    return AppCompatResources.getDrawable(context, resourceId);
  }

  public static Drawable getAdaptiveRippleDrawableWithColorInt(@ColorInt int color, Drawable drawable) {
    if (Build.VERSION.SDK_INT >= 21) {
      return new RippleDrawable(ColorStateList.valueOf(color), null, drawable);
    } else {
      // Uses only the colour: transparent when idle, and the colour at alpha 100 of 255 (about
      // 39%) when pressed, focused or activated.
      return getStateListDrawable(0, ColorUtils.setAlphaComponent(color, 100));
    }
  }

  public static Drawable getAdaptiveRippleDrawableWithColorRes(Context context, @ColorRes int color, Drawable drawable) {
    int colorValue = ContextCompat.getColor(context, color);
    return getAdaptiveRippleDrawableWithColorInt(colorValue, drawable);
  }

  public static Drawable getAdaptiveRippleDrawableWithColorRes(Context context, @ColorRes int color, @DrawableRes int drawable) {
    int colorValue = ContextCompat.getColor(context, color);
    return getAdaptiveRippleDrawableWithColorInt(colorValue, AppCompatResources.getDrawable(context, drawable));
  }

  public static StateListDrawable getStateListDrawable(@ColorInt int defaultColorResId, @ColorInt int pressedColorResId) {
    StateListDrawable stateListDrawable = new StateListDrawable();

    stateListDrawable.addState(new int[]{
        android.R.attr.state_pressed
    }, new ColorDrawable(pressedColorResId));

    stateListDrawable.addState(new int[]{
        android.R.attr.state_focused
    }, new ColorDrawable(pressedColorResId));

    stateListDrawable.addState(new int[]{
        android.R.attr.state_activated
    }, new ColorDrawable(pressedColorResId));

    // Added last because the first matching entry wins and an empty state set matches every state.
    stateListDrawable.addState(new int[]{}, new ColorDrawable(defaultColorResId));

    return stateListDrawable;
  }

  public static void attachScaledDrawableLeft(TextView textView, @DrawableRes int drawableRes) {
    // Deferred to the first global layout pass, after which the listener is removed.
    OnGlobalLayoutHelper.doOnce(textView, () -> {
      Drawable drawable = AppCompatResources.getDrawable(textView.getContext(), drawableRes);

      String text = textView.getText().toString();
      Rect bounds = new Rect();
      textView.getPaint().getTextBounds(text, 0, text.length(), bounds);

      // The icon is a square 1.5 times the measured text height, e.g. text bounds 20 px tall give
      // a 30 by 30 icon.
      int height = (int) (bounds.height() * 1.5f);

      // setCompoundDrawables uses the bounds as given, so they must be set before attaching.
      drawable.setBounds(0, 0, height, height);
      textView.setCompoundDrawables(drawable, null, null, null);

      textView.requestLayout();
    }
    );
  }

  public static Drawable wrapAndTintDrawable(@NonNull Context context, @DrawableRes int drawable, @ColorRes int color) {
    return wrapAndTintDrawable(AppCompatResources.getDrawable(context, drawable), ContextCompat.getColor(context, color));
  }

  public static Drawable wrapAndTintDrawable(@NonNull Context context, @NonNull Drawable drawable, @ColorRes int color) {
    return wrapAndTintDrawable(drawable, ContextCompat.getColor(context, color));
  }

  public static Drawable wrapAndTintDrawable(@NonNull Drawable drawable, @ColorInt int color) {
    // mutate gives the wrapped drawable its own state, so the tint does not spread to other
    // drawables loaded from the same resource.
    drawable = DrawableCompat.wrap(drawable).mutate();
    DrawableCompat.setTint(drawable, color);
    return drawable;
  }

  public static Drawable getBackArrowDrawable(@NonNull Context context) {
    return AppCompatResources.getDrawable(context, R.drawable.sg_ic_arrow_back_white_24dp);
  }
}
