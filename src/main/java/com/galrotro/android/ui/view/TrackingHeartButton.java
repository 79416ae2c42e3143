/*
 * An image button that shows a TrackingHeartDrawable and flips its tracked state on each click,
 * reporting the new state to an OnTrackedChangedListener. The view registers itself as its own
 * click listener and rejects outside click listeners, so tracking changes reach callers only
 * through that listener.
 */
package com.galrotro.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.drawable.TrackingHeartDrawable;
import com.galrotro.android.ui.utilities.DrawableUtil;

public final class TrackingHeartButton extends AppCompatImageView implements View.OnClickListener {

    private TrackingHeartDrawable trackingHeartDrawable;

    public TrackingHeartButton(Context context) {
        super(context);
        init(context, null);
    }

    public TrackingHeartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TrackingHeartButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @SuppressLint("CustomViewStyleable")
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SgTrackingHeartButton);
        // The style attribute is an index into the TrackingHeartDrawable.Type values and defaults
        // to the first. It must be within the enum's range.
        int style = a.getInt(R.styleable.SgTrackingHeartButton_sgTrackingHeartStyle, 0);
        a.recycle();

        TrackingHeartDrawable.Type type = TrackingHeartDrawable.Type.values()[style];
        trackingHeartDrawable = new TrackingHeartDrawable(context, type);
        setImageDrawable(trackingHeartDrawable);
        setBackground(
                DrawableUtil.getAdaptiveRippleDrawableWithColorRes(
                        context,
                        R.color.sg_ripple_highlight,
                        R.drawable.sg_ic_tracking_heart_center
                )
        );
        // Calls the superclass setter directly because this class's own override throws.
        super.setOnClickListener(this);
    }

    public void setTracking(boolean tracking) {
        // Sets the state from code without notifying the listener, unlike a click.
        trackingHeartDrawable.setTracked(tracking);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new IllegalStateException("Use OnTrackedChangedListener instead");
    }

    public void setOnTrackChangedListener(OnTrackedChangedListener l) {
        onTrackedChangedListener = l;
    }

    private OnTrackedChangedListener onTrackedChangedListener;

    @Override
    public void onClick(View v) {
        // Toggles first, then reads the drawable back, so the listener receives the state the
        // drawable now holds.
        trackingHeartDrawable.setTracked(!trackingHeartDrawable.isTracked());
        if (onTrackedChangedListener != null) {
            onTrackedChangedListener.onTrackedChanged(this, trackingHeartDrawable.isTracked());
        }
    }

    /**
     * Passed to the drawable as is; no range is enforced here.
     */
    public void setProgress(float progress) {
        trackingHeartDrawable.setProgress(progress);
    }

    public interface OnTrackedChangedListener {
        void onTrackedChanged(TrackingHeartButton view, boolean tracked);
    }
}
