/*
 * Reads the action bar height in pixels from the given context's theme, falling back to 48dp when
 * the theme defines no actionBarSize.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.galrotro.android.common.ResourcesHelper;

public class ResourcesHelperImpl implements ResourcesHelper {

  Context context;

  public ResourcesHelperImpl(Context context) {
    this.context = context;
  }

  @Override public int getActionBarSize(Context context) {
    TypedArray array = context.getTheme().obtainStyledAttributes(new int[] {
        android.R.attr.actionBarSize
    });

    // The fallback uses the stored context's display metrics, not the argument's; at density 2.0,
    // 48dp gives 96px.
    int actionBarSize = array.getDimensionPixelSize(0, (int) dpToPx(this.context, 48));
    array.recycle();
    return actionBarSize;
  }

  private float dpToPx(Context context, int dp) {
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
  }
}
