/*
 * A ProgressBar that recolours its indeterminate drawable once its constructor has run, using a
 * tint from the styled attributes or, if none is set, the brand primary colour.
 */
package com.galrotro.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.galrotro.android.ui.R;

public class GalroTroProgressBar extends ProgressBar {

    public GalroTroProgressBar(Context context) {
        super(context);
        initialize(null, 0, 0);
    }

    public GalroTroProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0, 0);
    }

    public GalroTroProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public GalroTroProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Runs after super, so the indeterminate drawable from the theme or XML already exists. A null
     * attrs with zero style values resolves only theme defaults.
     */
    private void initialize(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        Drawable indeterminateDrawable = getIndeterminateDrawable();
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SgGalroTroProgressBar, defStyleAttr, defStyleRes);

        if (indeterminateDrawable != null) {
            // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the tint.
            indeterminateDrawable.setColorFilter(
                ta.getColor(R.styleable.SgGalroTroProgressBar_sgIndeterminateTint, ContextCompat.getColor(getContext(), R.color.sg_brand_main_primary)), PorterDuff.Mode.SRC_IN
            );
        }
        // Recycled only after the colour is read; the TypedArray must not be used past this point.
        ta.recycle();
    }
}
