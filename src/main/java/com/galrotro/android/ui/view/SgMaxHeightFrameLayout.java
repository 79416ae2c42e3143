/*
 * A FrameLayout whose height is capped at a maximum taken from the sgMaxHeight attribute or from
 * setMaxHeight. A cap of zero or below turns the limit off.
 */
package com.galrotro.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

public class SgMaxHeightFrameLayout extends FrameLayout {

    private int maxHeight = -1;

    public SgMaxHeightFrameLayout(Context context) {
        super(context);
    }

    public SgMaxHeightFrameLayout(Context context,  AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs, 0);
    }

    public SgMaxHeightFrameLayout(Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyle) {
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SgMaxHeightFrameLayout, defStyle, 0);
        try {
            // Fractional dimensions are rounded up so the cap never falls below the styled value.
            maxHeight = (int) Math.ceil(ta.getDimension(R.styleable.SgMaxHeightFrameLayout_sgMaxHeight, -1));
        } finally {
            ta.recycle();
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // Requests a new layout so the cap takes effect on the next measure pass.
        requestLayout();
    }

    @SuppressLint("Range")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specHeight = MeasureSpec.getSize(heightMeasureSpec);

        // Only the spec size is compared, whatever its mode. With a 900px spec and a 600px cap,
        // children are measured against exactly 600px, while a 0-size unspecified spec is left
        // uncapped.
        if (maxHeight > 0 && specHeight > maxHeight) {
            int finalMeasuredWidth = MeasureSpec.getSize(widthMeasureSpec);

            setMeasuredDimension(finalMeasuredWidth, maxHeight);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
