/*
 * A FrameLayout that clips its children to a rectangle, inset by the padding, whose corners can
 * each be rounded or square. Corner flags and radii are read once at construction. The clip path
 * is rebuilt whenever size or padding changes, and dispatchDraw applies it before the children
 * draw.
 */
package com.galrotro.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.galrotro.android.ui.R;

public class RoundedFrameLayout extends FrameLayout {

    private boolean roundTopLeft = true;
    private boolean roundTopRight = true;
    private boolean roundBottomLeft = true;
    private boolean roundBottomRight = true;

    private float radiusX;
    private float radiusY;

    private RectF bounds = new RectF();

    private Path path = new Path();

    public RoundedFrameLayout(Context context) {
        super(context);
        initialize(null, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    /**
     * This API is available on Lollipop or above only!
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundedFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs, defStyleAttr);
    }

    private void initialize(AttributeSet attrs, int defStyle) {
        // Marks the layout as drawing its own content so the framework does not skip its draw
        // pass.
        setWillNotDraw(false);

        float radius = getContext().getResources().getDimensionPixelSize(R.dimen.sg_cardview_default_radius);

        if (attrs != null) {
            TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SgRoundedView, defStyle, 0);
            radius = ta.getDimension(R.styleable.SgRoundedView_sgCornerRadius, radius);
            // -1 marks an unset axis. If either axis is unset or not positive, the check below
            // replaces both with the uniform radius, so X=8 with Y unset gives the uniform radius
            // on both axes.
            radiusX = ta.getDimension(R.styleable.SgRoundedView_sgCornerRadiusX, -1);
            radiusY = ta.getDimension(R.styleable.SgRoundedView_sgCornerRadiusY, -1);

            int roundedFlags = ta.getInt(R.styleable.SgRoundedView_sgCornersRounded, -1);
            ta.recycle();
            // Bit flags are 1 top-left, 2 top-right, 4 bottom-left and 8 bottom-right. A value of
            // 3 rounds only the top corners, while a missing attribute keeps all four rounded.
            if (roundedFlags != -1) {
                roundTopLeft = (roundedFlags & 0x01) == 0x01;
                roundTopRight = (roundedFlags & 0x02) == 0x02;
                roundBottomLeft = (roundedFlags & 0x04) == 0x04;
                roundBottomRight = (roundedFlags & 0x08) == 0x08;
            }
        }

        if (radiusX <= 0 || radiusY <= 0) {
            radiusX = radius;
            radiusY = radius;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBounds();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        updateBounds();
    }

    private void updateBounds() {
        // Field initializers run after the superclass constructor, so if that constructor calls
        // setPadding these fields are still null and are created here.
        if (bounds == null) {
            bounds = new RectF();
        }

        // Bounds are the padded content area, so corners are rounded at the padding edge rather
        // than the view edge.
        bounds.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        updatePath();
    }

    private void updatePath() {
        if (path == null) {
            path = new Path();
        }

        float left = bounds.left;
        float top = bounds.top;
        float right = bounds.right;
        float bottom = bounds.bottom;

        // The path runs clockwise from the top-left. Each rounded corner is a quadratic curve
        // whose control point is the sharp corner: with bounds 0..100 and radius 10, the top-right
        // runs from (90,0) via (100,0) to (100,10).
        path.reset();
        path.moveTo(0, 0);
        if (roundTopLeft) {
            path.moveTo(left + radiusX, top);
        } else {
            path.moveTo(left, top);
        }

        if (roundTopRight) {
            path.lineTo(right - radiusX, top);
            path.rQuadTo(radiusX, 0, radiusX, radiusY);

        } else {
            path.lineTo(right, top);
        }

        if (roundBottomRight) {
            path.lineTo(right, bottom - radiusY);
            path.rQuadTo(0, radiusY, -radiusX, radiusY);
        } else {
            path.lineTo(right, bottom);
        }

        if (roundBottomLeft) {
            path.lineTo(left + radiusX, bottom);
            path.rQuadTo(-radiusX, 0, -radiusX, -radiusY);
        } else {
            path.lineTo(left, bottom);
        }

        if (roundTopLeft) {
            path.lineTo(left, top + radiusY);
            path.rQuadTo(0, -radiusY, radiusX, -radiusY);
        } else {
            path.lineTo(left, top);
        }

        path.close();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Clipping before super.dispatchDraw cuts every child to the path. The layout's own
        // background is drawn before this step and is not clipped.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }
}
