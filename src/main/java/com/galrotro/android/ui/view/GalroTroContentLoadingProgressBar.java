package com.galrotro.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.animation.AnimationUtils;

/**
 * Fades in only after minDelayMs and, once hide() is called, stays up another minShowTime.
 * Visibility is driven by alpha, not by the visibility flag.
 */
public class GalroTroContentLoadingProgressBar extends GalroTroProgressBar {

    private boolean dismissed;

    private boolean postedHide;
    private boolean postedShow;
    private int minShowTime = 500;
    private int minDelayMs = 500;
    private boolean isShowing = false;
    private ViewPropertyAnimatorCompat animatorCurrent;

    public interface VisibilityListener {
        void onShown();
        void onHidden();
    }

    private VisibilityListener listener;

    /**
     * Also runs when the bar was never shown, so listeners can get onHidden without a preceding
     * onShown.
     */
    private final Runnable delayedHide = () -> {
        postedHide = false;
        animateAlpha(0);
        isShowing = false;
        if (listener != null) listener.onHidden();
    };

    private final Runnable delayedShow = () -> {
        postedShow = false;
        if (!dismissed) {
            animateAlpha(1);
            isShowing = true;
            if (listener != null) listener.onShown();
        }
    };

    public GalroTroContentLoadingProgressBar(Context context) {
        super(context);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GalroTroContentLoadingProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pending show or hide posts would otherwise fire on a detached view.
        removeCallbacks();
        postedShow = false;
        postedHide = false;
    }

    /**
     * Remove pending posts
     */
    private void removeCallbacks() {
        removeCallbacks(delayedHide);
        removeCallbacks(delayedShow);
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    public void hide() {
        dismissed = true;
        postedShow = false;
        removeCallbacks(delayedShow);
        // Repeated hide() calls do not restart the timer; hide() at 0 ms and 300 ms still hides at
        // 500 ms.
        if (!postedHide) {
            postDelayed(delayedHide, minShowTime);
            postedHide = true;
        }
    }

    /**
     * Hide the progress view immediately.
     */
    public void hideImmediately() {
        dismissed = true;
        postedShow = false;
        removeCallbacks();
        postedHide = false;
        isShowing = false;
        // Cancels any running fade so it cannot overwrite the alpha set below.
        ViewCompat.animate(this).cancel();
        setAlpha(0f);
        if (listener != null) listener.onHidden();
    }

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hide() is called, the view is never made visible.
     */
    public void show() {
        dismissed = false;
        postedHide = false;
        removeCallbacks(delayedHide);
        // Repeated show() calls keep the first delay rather than pushing it back.
        if (!postedShow) {
            postDelayed(delayedShow, minDelayMs);
            postedShow = true;
        }
    }

    /**
     * The default value is 500ms
     * @param minDelayMs the new min delay in milliseconds
     */
    public void setMinDelayMs(int minDelayMs) {
        this.minDelayMs = minDelayMs;
    }

    /**
     * The default value is 500ms
     * @param minShowTime the new min show time in milliseconds
     */
    public void setMinShowTime(int minShowTime) {
        this.minShowTime = minShowTime;
    }

    private void animateAlpha(final float alpha) {
        // Cancels the previous fade so a fade-in and fade-out never run together.
        AnimationUtils.cancel(animatorCurrent);

        // A GONE view is made VISIBLE at alpha 0 so it fades in from transparent; an INVISIBLE
        // view is left as it is.
        if (getVisibility() == View.GONE) {
            setAlpha(0f);
            setVisibility(View.VISIBLE);
        }

        animatorCurrent = ViewCompat.animate(this)
            .alpha(alpha)
            .withLayer();
    }

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }
}
