package com.galrotro.android.ui.dialogs;

import androidx.annotation.LayoutRes;

import com.galrotro.android.ui.R;

/**
 * Each style names the layout inflated for the dialog's positive button; it must inflate to a
 * GalroTroButton.
 */
public enum PositiveButtonStyle {

    GREEN(R.layout.sg_view_button_green),
    RED(R.layout.sg_view_button_red),
    DELETE(R.layout.sg_view_button_delete_primary),
    WHITE(R.layout.sg_view_button_white),
    FLAT(R.layout.sg_view_button_flat);

    private final @LayoutRes
    int layoutRes;

    PositiveButtonStyle(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public @LayoutRes
    int getLayoutRes() {
        return layoutRes;
    }
}
