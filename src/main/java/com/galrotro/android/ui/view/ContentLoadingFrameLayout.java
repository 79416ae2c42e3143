/*
 * Fades the layout in or out after a fixed 500 ms delay, so a loading state that ends quickly
 * never appears on screen. show() and hide() each cancel the other's pending runnable and schedule
 * their own. The posted flags stop repeated calls from pushing the deadline back. When a runnable
 * fires, animateAlpha fades the view and switches visibility between GONE and VISIBLE around the
 * fade, then the optional listener is notified.
 */
package com.galrotro.android.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.animation.AnimationUtils;

public class ContentLoadingFrameLayout
    extends FrameLayout {

  private boolean postedHide;
  private boolean postedShow;
  /**
   * Set by hide() and cleared by show(); a show runnable that fires after hide() does nothing.
   */
  private boolean dismissed;
  /**
   * Target alpha for a show, 1 unless changed with setMaxAlpha; a hide always fades to 0.
   */
  private float maxAlpha;
  private ViewPropertyAnimatorCompat animatorCurrent;
  private VisibilityListener listener;

  private final Runnable delayedHide = () -> {
    postedHide = false;
    animateAlpha(0F);

    if (listener != null) {
      // Called as the fade starts, not when it ends.
      listener.onHidden();
    }
  };
  private final Runnable delayedShow = () -> {
    postedShow = false;
    if (!dismissed) {
      animateAlpha(maxAlpha);

      if (listener != null) {
        listener.onShown();
      }
    }
  };

  public ContentLoadingFrameLayout(Context context) {
    super(context);
    postedHide = false;
    postedShow = false;
    dismissed = false;
    maxAlpha = 1F;
  }

  public ContentLoadingFrameLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    postedHide = false;
    postedShow = false;
    dismissed = false;
    maxAlpha = 1F;
  }

  public ContentLoadingFrameLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    postedHide = false;
    postedShow = false;
    dismissed = false;
    maxAlpha = 1F;
  }

  @TargetApi(VERSION_CODES.LOLLIPOP)
  public ContentLoadingFrameLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    postedHide = false;
    postedShow = false;
    dismissed = false;
    maxAlpha = 1F;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Drops pending show or hide runnables so none runs against a detached view.
    removeCallbacks();
  }

  private void removeCallbacks() {
    removeCallbacks(delayedHide);
    removeCallbacks(delayedShow);
  }

  public void hide() {
    dismissed = true;
    postedShow = false;
    removeCallbacks(delayedShow);
    if (!postedHide) {
      // A second hide() within the delay finds postedHide true and keeps the original deadline;
      // calls at 0 ms and 300 ms still fade out at 500 ms.
      postDelayed(delayedHide, 500L);
      postedHide = true;
    }
  }

  public void show() {
    dismissed = false;
    postedHide = false;
    removeCallbacks(delayedHide);
    if (!postedShow) {
      postDelayed(delayedShow, 500L);
      postedShow = true;
    }
  }

  private void animateAlpha(float alpha) {
    // Stops any running fade first so an older animation cannot overwrite the new target alpha.
    AnimationUtils.cancel(animatorCurrent);
    if (getVisibility() == View.GONE) {
      // Starting from 0 makes a fade in from GONE begin fully transparent instead of jumping to
      // the last alpha.
      setAlpha(0F);
      setVisibility(View.VISIBLE);
    }

    ViewPropertyAnimatorCompat viewPropertyAnimator = ViewCompat.animate(this);
    viewPropertyAnimator.alpha(alpha);
    viewPropertyAnimator.withEndAction(() -> {
      // Only a fade that reached 0 removes the view from layout; a fade in to maxAlpha leaves it
      // VISIBLE.
      if (getAlpha() == 0F) {
        setVisibility(View.GONE);
      }
    });
    viewPropertyAnimator.withLayer();

    animatorCurrent = viewPropertyAnimator;
    animatorCurrent.start();
  }

  public void setListener(VisibilityListener listener) {
    this.listener = listener;
  }

  public void setMaxAlpha(float maxAlpha) {
    this.maxAlpha = maxAlpha;
  }

  public interface VisibilityListener {

    void onShown();

    void onHidden();
  }
}
