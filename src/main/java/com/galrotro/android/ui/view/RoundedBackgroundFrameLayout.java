/*
 * Gives this layout a rounded background when that background is a solid colour or a
 * GradientDrawable, using corner radii and a choice of rounded corners read from XML attributes.
 * Every background setter lets the superclass set the drawable, then reapplies the rounding. A
 * colour background is turned into a two-stop GradientDrawable so it can take corner radii, and
 * other drawable types are left as set.
 */
package com.galrotro.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

public class RoundedBackgroundFrameLayout extends FrameLayout {
    /**
     * All four corners are rounded by default; the sgCornersRounded bitmask can override this.
     */
    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;
    /**
     * Horizontal and vertical radius shared by every rounded corner.
     */
    private float radiusX;
    private float radiusY;

    public RoundedBackgroundFrameLayout(Context context) {
        super(context);
        initialize(null, 0);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    @TargetApi(21)
    public RoundedBackgroundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attrs, int defStyle) {
        // Default radius from a dimension resource, which sgCornerRadius can override.
        float defaultCornerRadius = getContext().getResources().getDimensionPixelSize(R.dimen.sg_cardview_default_radius);

        if (attrs != null) {
            final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SgRoundedView, defStyle, 0);
            defaultCornerRadius = a.getDimension(R.styleable.SgRoundedView_sgCornerRadius, defaultCornerRadius);
            // -1 marks the attribute as unset; see the fallback below.
            radiusX = a.getDimension(R.styleable.SgRoundedView_sgCornerRadiusX, -1);
            radiusY = a.getDimension(R.styleable.SgRoundedView_sgCornerRadiusY, -1);
            int roundedCorners = a.getInt(R.styleable.SgRoundedView_sgCornersRounded, -1);
            a.recycle();

            // Bits 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right; e.g. 3 rounds only the
            // top corners.
            if (roundedCorners != -1) {
                roundTopLeft = (roundedCorners & 1) == 1;
                roundTopRight = (roundedCorners & 2) == 2;
                roundBottomLeft = (roundedCorners & 4) == 4;
                roundBottomRight = (roundedCorners & 8) == 8;
            }
        }

        // If either X or Y is unset or not positive, both fall back to the single radius, so
        // setting only X has no effect.
        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = defaultCornerRadius;
            radiusY = defaultCornerRadius;
        }

        // Re-rounds any background the superclass constructor applied, now that the radii have
        // been read.
        roundBackground();
    }

    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        roundBackground();
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
        roundBackground();
    }

    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
        roundBackground();
    }

    @Override
    public void setBackground(Drawable background) {
        super.setBackground(background);
        roundBackground();
    }

    private void roundBackground() {
        GradientDrawable gradientDrawable = null;
        Drawable background = getBackground();

        if (background instanceof ColorDrawable) {
            int color = ((ColorDrawable) background).getColor();

            // Two equal colours give a flat fill in a GradientDrawable, which accepts corner radii
            // where ColorDrawable doesn't.
            int colors[] = new int[2];
            colors[0] = color;
            colors[1] = color;

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        } else if (background instanceof GradientDrawable) {
            // mutate keeps these corner changes from reaching other users of the same drawable
            // state.
            gradientDrawable = (GradientDrawable) ((GradientDrawable) background).mutate();
        }

        if (gradientDrawable != null) {
            syncGradientDrawableRadii(gradientDrawable);
            // Calling super avoids this class's override, which would run roundBackground again.
            super.setBackgroundDrawable(gradientDrawable);
        }
    }

    private void syncGradientDrawableRadii(GradientDrawable gradientDrawable) {
        // Pairs in the order top-left, top-right, bottom-right, bottom-left, x then y for each;
        // corners that are not rounded stay 0.
        float[] radii = new float[8];

        if (roundTopLeft) {
            radii[0] = this.radiusX;
            radii[1] = this.radiusY;
        }

        if (roundTopRight) {
            radii[2] = this.radiusX;
            radii[3] = this.radiusY;
        }

        if (roundBottomRight) {
            radii[4] = this.radiusX;
            radii[5] = this.radiusY;
        }

        if (roundBottomLeft) {
            radii[6] = this.radiusX;
            radii[7] = this.radiusY;
        }

        gradientDrawable.setCornerRadii(radii);
    }
}
