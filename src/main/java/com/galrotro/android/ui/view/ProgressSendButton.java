/*
 * A button that, on startProgress, shrinks from its laid-out rounded rectangle into a circle
 * around a white spinner, and on resetProgress grows back. One ValueAnimator from
 * getCircleAnimator drives width, height, corner radius, translation and the label/spinner
 * crossfade. Collapse and reset are just two sets of from/to values for it. The reset size and the
 * parent height are captured once after the first layout. queueAction holds a task until the
 * collapse ends and at least 2000 ms have passed since startProgress. setEnabled fades the
 * background alpha between 255 and 25.
 */
package com.galrotro.android.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.galrotro.android.ui.R;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.drawable.GradientDrawableWithCorners;
import com.galrotro.android.ui.utilities.DrawableUtil;
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper;
import com.galrotro.android.ui.utilities.ViewUtils;

public class ProgressSendButton extends FrameLayout {
    TextView textLabel;
    ProgressBar progress;

    private GradientDrawableWithCorners drawableBackground;

    /**
     * startProgress and the else branch of resetProgress cancel both shape animators before
     * starting one, so only one of them runs at a time.
     */
    private ValueAnimator valueAnimatorToCircle;
    private ValueAnimator valueAnimatorResetFromCircle;
    private ValueAnimator valueAnimatorColor;

    /**
     * Size captured after first layout; reset animates back to it, and collapse centres the circle
     * against it.
     */
    private int resetWidth;
    private int resetHeight;
    private int resetRadius;
    /**
     * Parent height read in a post after layout, or the screen height if the parent isn't a View;
     * used to centre the circle vertically.
     */
    private int parentHeight;

    private ProgressSendAnimationListener listener;
    private boolean isAnimating;
    private long timeStart;

    public ProgressSendButton(Context context) {
        super(context);
        initialize(null);
    }

    public ProgressSendButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs);
    }

    public ProgressSendButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(attrs);
    }

    @TargetApi(21)
    public ProgressSendButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(attrs);
    }

    @SuppressLint("NewApi")
    private void initialize(AttributeSet attrs) {
        inflate(getContext(), R.layout.sg_view_progress_send_button, this);
        textLabel = (TextView) this.findViewById(R.id.progress_send_button_text_label);
        progress = (ProgressBar) this.findViewById(R.id.progress_send_button_progress);

        if (attrs != null) {
            // Only android:text is read, to set the label.
            TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            textLabel.setText(a.getString(0));
            a.recycle();
        }

        Drawable drawable = progress.getIndeterminateDrawable();
        drawable = DrawableUtil.wrapAndTintDrawable(getContext(), drawable, R.color.sg_white);
        progress.setIndeterminateDrawable(drawable);

        resetRadius = (int) ViewUtils.dpToPx(this, 8);

        drawableBackground = new GradientDrawableWithCorners();
        drawableBackground.setColor(ContextCompat.getColor(getContext(), R.color.sg_brand_green_primary));
        drawableBackground.setCornerRadius(resetRadius);
        // 255 when enabled and 25 when disabled, the same pair setEnabled animates between.
        drawableBackground.setAlpha(isEnabled() ? 255 : 25);
        setForeground(DrawableUtil.getAdaptiveRippleDrawableWithColorRes(getContext(), R.color.sg_medium_gray, drawableBackground));
        setBackground(drawableBackground);

        // Runs once after the first layout, because sizes are 0 before it; startProgress needs
        // these values to be set.
        OnGlobalLayoutHelper.doOnce(this, () -> {
            resetWidth = getWidth();
            resetHeight = getHeight();

            if (getParent() instanceof View) {
                ((View) getParent()).post(() -> parentHeight = ((View) getParent()).getHeight());
            } else {
                parentHeight = getResources().getDisplayMetrics().heightPixels;
            }
        });
    }

    public void startProgress() {
        setIsAnimating(true);
        // Start time for the 2000 ms minimum in postWithMinimumDelay.
        this.timeStart = System.currentTimeMillis();
        AnimationUtils.cancel(valueAnimatorToCircle, valueAnimatorResetFromCircle);
        valueAnimatorToCircle = getCollapseToCircleAnimator();
        valueAnimatorToCircle.start();
    }

    public void resetProgress() {
        // While the collapse still runs, its listeners are replaced by one that starts the reset
        // when it ends, so the circle finishes before growing back; the reset animator's own end
        // listener then clears isAnimating.
        if (valueAnimatorToCircle != null && valueAnimatorToCircle.isRunning()) {
            valueAnimatorToCircle.removeAllListeners();
            valueAnimatorToCircle.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    valueAnimatorResetFromCircle = getResetFromCircleAnimator();
                    valueAnimatorResetFromCircle.start();
                }
            });
        } else {
            AnimationUtils.cancel(valueAnimatorToCircle, valueAnimatorResetFromCircle);
            valueAnimatorResetFromCircle = getResetFromCircleAnimator();
            valueAnimatorResetFromCircle.start();
        }
    }

    private void setIsAnimating(boolean animating) {
        isAnimating = animating;
    }

    public void setText(String text) {
        this.textLabel.setText(text);
    }

    public void setListener(ProgressSendAnimationListener listener) {
        this.listener = listener;
    }

    public void queueAction(final Runnable runnable) {
        // The task waits for the collapse to end, then for the minimum time.
        if (valueAnimatorToCircle != null && valueAnimatorToCircle.isRunning()) {
            valueAnimatorToCircle.removeAllListeners();
            valueAnimatorToCircle.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    valueAnimatorToCircle.removeListener(this);
                    postWithMinimumDelay(runnable);
                }
            });
        } else {
            postWithMinimumDelay(runnable);
        }
    }

    private void postWithMinimumDelay(final Runnable runnable) {
        long timeSinceStart = System.currentTimeMillis() - this.timeStart;
        long minimumTime = 2000;

        // For example, 500 ms after start the task is delayed 1500 ms, and after 2500 ms it runs
        // on the next frame.
        if (timeSinceStart < minimumTime) {
            postOnAnimationDelayed(runnable, minimumTime - timeSinceStart);
        } else {
            postOnAnimation(runnable);
        }
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Stops a running fade so the new one starts from the drawable's current saved alpha.
        AnimationUtils.cancel(valueAnimatorColor);
        valueAnimatorColor = getAlphaAnimator(enabled ? 255 : 25);
        valueAnimatorColor.start();
    }

    private ValueAnimator getAlphaAnimator(int toAlpha) {
        ValueAnimator valueAnimatorColor = ValueAnimator.ofInt(drawableBackground.getSavedAlpha(), toAlpha);

        valueAnimatorColor.addUpdateListener(animation -> drawableBackground.setAlpha((int) animation.getAnimatedValue()));

        return valueAnimatorColor;
    }

    private ValueAnimator getCollapseToCircleAnimator() {
        // The circle's side is the spinner width plus 8dp.
        float toWidth = progress.getWidth() + ViewUtils.dpToPx(getContext(), 8);
        float toHeight = toWidth;
        float fromAlpha = this.progress.getAlpha();
        float toAlpha = 1.0f;
        float fromRadius = drawableBackground.getRadius();
        float toRadius = toHeight / 2;
        float fromWidth = this.getWidth();
        float fromHeight = this.getHeight();
        float fromTranslationX = this.getTranslationX();
        // Centres the circle in the original width, e.g. reset width 300 and circle 56 give 122.
        float toTranslationX = (resetWidth - toWidth) / 2;
        float fromTranslationY = this.getTranslationY();
        // Moves the circle up toward the parent's middle, e.g. parent 1000, circle 56, reset
        // height 56 and bottom margin 16 give -(1000-56-56+16)/2 = -452. The layout params must be
        // MarginLayoutParams for the cast.
        float toTranslationY = -((parentHeight - toHeight - resetHeight + ((ViewGroup.MarginLayoutParams) this.getLayoutParams()).bottomMargin) / 2);

        // Inside a ConstraintLayout no horizontal shift is applied.
        if (getParent() instanceof ConstraintLayout) {
            toTranslationX = 0f;
        }

        ValueAnimator toCircleAnimator = getCircleAnimator(fromAlpha,
                toAlpha, fromRadius, toRadius, fromWidth, toWidth, fromHeight, toHeight, fromTranslationX, toTranslationX, fromTranslationY, toTranslationY);
        // Waits 250 ms before the collapse begins.
        toCircleAnimator.setStartDelay(250);

        return toCircleAnimator;
    }

    private ValueAnimator getResetFromCircleAnimator() {
        float fromAlpha = this.progress.getAlpha();
        // Target alpha 0 fades the spinner out and the label back in, and zero translations undo
        // the collapse offset.
        float toAlpha = 0f;
        float fromRadius = drawableBackground.getRadius();
        float toRadius = resetRadius;
        float fromWidth = this.getWidth();
        float toWidth = resetWidth;
        float fromHeight = this.getHeight();
        float toHeight = resetHeight;
        float fromTranslationX = this.getTranslationX();
        float toTranslationX = 0f;
        float fromTranslationY = this.getTranslationY();
        float toTranslationY = 0f;

        return getCircleAnimator(fromAlpha,
                toAlpha, fromRadius, toRadius, fromWidth, toWidth, fromHeight, toHeight, fromTranslationX, toTranslationX, fromTranslationY, toTranslationY);
    }

    private ValueAnimator getCircleAnimator(float fromAlpha, float toAlpha, float fromRadius, float toRadius, float fromWidth, float toWidth, float fromHeight, float toHeight, float fromTranslationX, float toTranslationX, float fromTranslationY, float toTranslationY) {
        // A single 0 to 1 animator, so every property uses the same fraction and all finish
        // together.
        ValueAnimator toCircleAnimator = ValueAnimator.ofFloat(0, 1);
        toCircleAnimator.addUpdateListener(animation -> {
            float fraction = animation.getAnimatedFraction();
            float alpha = AnimationUtils.lerp(fromAlpha, toAlpha, fraction);
            float radius = AnimationUtils.lerp(fromRadius, toRadius, fraction);
            drawableBackground.setCornerRadius(radius);
            // Layout params are edited in place, and the requestLayout call below makes them take
            // effect.
            getLayoutParams().width = (int) AnimationUtils.lerp(fromWidth, toWidth, fraction);
            getLayoutParams().height = (int) AnimationUtils.lerp(fromHeight, toHeight, fraction);

            setTranslationX(AnimationUtils.lerp(fromTranslationX, toTranslationX, fraction));
            setTranslationY(AnimationUtils.lerp(fromTranslationY, toTranslationY, fraction));

            requestLayout();

            if (listener != null) {
                // The listener and the spinner get the same alpha and the label gets 1 minus it,
                // e.g. collapse fraction 0.5 from spinner alpha 0 gives 0.5 for both.
                listener.onAlphaChange(alpha);
            }

            progress.setAlpha(alpha);
            textLabel.setAlpha(1 - alpha);
        });

        toCircleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears isAnimating when a collapse or reset ends, unless its listeners were
                // replaced.
                setIsAnimating(false);
            }
        });

        return toCircleAnimator;
    }

    public interface ProgressSendAnimationListener {
        void onAlphaChange(float alpha);
    }
}
