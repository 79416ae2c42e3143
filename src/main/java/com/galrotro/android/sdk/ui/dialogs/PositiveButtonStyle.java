package com.galrotro.android.sdk.ui.dialogs;

import androidx.annotation.LayoutRes;

import com.galrotro.android.ui.R;

/**
 * Each style names a button layout. GalroTroAlertDialogBuilder casts the inflated root of that
 * layout to GalroTroButton.
 */
public enum PositiveButtonStyle {
  GREEN(R.layout.sg_view_button_green),
  RED(R.layout.sg_view_button_red),
  DELETE(R.layout.sg_view_button_delete_primary),
  WHITE(R.layout.sg_view_button_white),
  FLAT(R.layout.sg_view_button_flat);

  private final int layoutRes;

  @SuppressWarnings("WeakerAccess")
  PositiveButtonStyle(@LayoutRes int layoutRes) {
    this.layoutRes = layoutRes;
  }

  @LayoutRes
  public int getLayoutRes() {
    return layoutRes;
  }
}
