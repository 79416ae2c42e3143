/*
 * Caps the width of a LinearLayoutCompat at sgMaxWidth by replacing a wider measure spec with an
 * exact one at the cap; height is measured unchanged.
 */
package com.galrotro.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.galrotro.android.ui.R;

public class MaxWidthLinearLayout
        extends LinearLayoutCompat {

    /**
     * -1 means no cap; the one-argument constructor never reads attributes, so the value stays -1.
     */
    private int mMaxWidth = -1;

    public MaxWidthLinearLayout(Context context) {
        super(context);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        parseAttrs(context, attrs, 0);
    }

    public MaxWidthLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        parseAttrs(context, attrs, defStyleAttr);
    }

    private void parseAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.SgMaxWidthLayout, defStyleAttr, 0);

        try {
            // getDimension returns a float that is rounded up, and the -1 default stays -1 through
            // ceil.
            mMaxWidth = (int) Math.ceil(styledAttributes.getDimension(R.styleable.SgMaxWidthLayout_sgMaxWidth, -1));
        } finally {
            styledAttributes.recycle();
        }
    }

    @Override
    @SuppressLint("Range")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);

        // With a 600px cap and an offered width of 1080px the children are measured at exactly
        // 600; an offered 400 passes through as given, as does an UNSPECIFIED spec of size 0.
        if (mMaxWidth > 0 && width > mMaxWidth) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(mMaxWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
