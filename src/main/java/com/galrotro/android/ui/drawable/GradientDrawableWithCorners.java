/*
 * A gradient drawable that records the last corner radius and alpha passed to it, so getRadius and
 * getSavedAlpha can report them back; alpha starts at 255 and the radius at 0.
 */
package com.galrotro.android.ui.drawable;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawableWithCorners extends GradientDrawable {
    private int alpha = 255;
    private float radius;

    @Override
    public void setCornerRadius(float radius) {
        super.setCornerRadius(radius);
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    @Override
    public void setAlpha(int alpha) {
        super.setAlpha(alpha);
        this.alpha = alpha;
    }

    public int getSavedAlpha() {
        return alpha;
    }
}
