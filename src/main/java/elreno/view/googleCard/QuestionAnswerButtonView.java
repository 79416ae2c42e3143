/*
 * Draws one answer choice as a button that moves through several states: plain, selected with a
 * spinner, disabled, and finally showing a vote percentage as a filled overlay with a white bar at
 * its edge. setAnswer resets the button and can jump straight to a selected or not-selected final
 * state. setAnswered, setNotSelected and setFailed drive the button during a live vote, and
 * setCompletedPercentage fills the overlay. The overlay's drawable level and the bar's x position
 * are both driven by the same percentage, so they stay in step.
 */
package elreno.view.googleCard;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sportinginnovations.elreno.core.R;
import com.sportinginnovations.elreno.fan360.communications.Answer;

import elreno.util.LocalizedStringUtil;
import elreno.view.ElrenoProgressBarImpl;

public class QuestionAnswerButtonView extends FrameLayout {
    private final TextView mAnswerText;
    private final TextView mAnswerPercent;

    /**
     * Background of the overlay view; its drawable level, from 0 to 10000, sets how much of the
     * button is filled.
     */
    private final Drawable mOverlayBackground;

    // view which is visible when an answer is selected in a multiple choice question that weren't selected
    private final View mDisabledBackground;

    // view which is visible when an answer was selected and percentages show to indicate choice
    private final View mSelectedView;

    // white bar which the overlay goes down when displaying answer percentages
    private final View mWhiteBar;

    private ElrenoProgressBarImpl mProgressBar;

    /**
     * Set once setAnswered swaps in the selected background, and it tells resetState to put the
     * default background back.
     */
    private boolean mResetBackgroundNeeded;

    public QuestionAnswerButtonView(Context context) {
        this(context, null);
    }

    public QuestionAnswerButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionAnswerButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context)
                .inflate(R.layout.question_answer_button, this);

        View overlayImageView = findViewById(R.id.questionAnswerOverlay);
        mSelectedView = findViewById(R.id.questionAnswerSelected);
        mAnswerText = findViewById(R.id.questionAnswerText);
        mAnswerPercent = findViewById(R.id.questionResultPercent);
        mDisabledBackground = findViewById(R.id.questionAnswerDisabled);
        mWhiteBar = findViewById(R.id.questionAnswerOverlayBar);

        View progressBar = findViewById(R.id.progressIndicator);
        if (progressBar != null) {
            // The spinner is optional, and every use checks mProgressBar for null.
            mProgressBar = new ElrenoProgressBarImpl(progressBar);
        }

        // mutate() gives this button its own drawable state, so changing its level does not change
        // other buttons that use the same background resource.
        mOverlayBackground = overlayImageView.getBackground().mutate();
        mOverlayBackground.setLevel(0);
        overlayImageView.setVisibility(VISIBLE);
    }

    public void setAnswer(Answer answer) {
        setAnswer(answer, null);
    }

    public void setAnswer(Answer answer, Boolean answerSelected) {
        if (answer == null) {
            mAnswerText.setText(null);
        } else {
            mAnswerText.setText(LocalizedStringUtil.getString(getContext(), answer.description));
        }

        // Cancelling a pending not-selected fade runs its cancel handler, which re-enables the
        // button and clears the grey overlay before the reset.
        mDisabledBackground.animate().cancel();
        resetState();

        // null leaves the button neutral; true jumps to the selected end state and false to the
        // disabled one, both without animation or spinner.
        if (answerSelected != null) {
            if (answerSelected) {
                setAnswered(false);
            } else {
                setNotSelected(false);
            }
        }
    }

    private void resetState() {
        if (mProgressBar != null) {
            mProgressBar.hide();
        }
        mAnswerPercent.setText("");
        mOverlayBackground.setLevel(0);
        mSelectedView.setVisibility(INVISIBLE);
        mWhiteBar.setVisibility(View.GONE);
        setEnabled(true);
        if (mResetBackgroundNeeded) {
            setBackgroundResource(R.drawable.solid_rounded_button);
        }
    }

    public void setNotSelected() {
        setNotSelected(true);
    }

    // finished or in failure mode
    public void setNotSelected(boolean animate) {
        if (animate) {
            // Fades the disabled overlay in, then disables the button and hides the overlay again.
            // The cancelled flag stops the end handler from disabling a button whose fade was
            // cancelled, because the end callback also runs after a cancel.
            mDisabledBackground.animate().alpha(1).setListener(new ValueAnimator.AnimatorListener() {
                public boolean cancelled = false;

                @Override
                public void onAnimationStart(Animator animation) {
                    // don't do anything

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (cancelled) {
                        return;
                    }
                    QuestionAnswerButtonView.this.setEnabled(false);
                    mDisabledBackground.setAlpha(0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    cancelled = true;
                    QuestionAnswerButtonView.this.setEnabled(true);
                    mDisabledBackground.setAlpha(0);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            }).start();
        } else {
            setEnabled(false);
        }
    }

    public void setAnswered() {
        setAnswered(true);
    }

    public void setAnswered(boolean animate) {
        mSelectedView.setVisibility(VISIBLE);
        if (animate && mProgressBar != null) {
            mProgressBar.show();
        }
        // Removing the listeners stops the same button from being answered twice.
        setOnClickListener(null);
        setOnTouchListener(null);

        // on failure, we want to reset to original background
        mResetBackgroundNeeded = true;
        setBackgroundResource(R.drawable.solid_rounded_button_enabled);
    }

    public void setFailed() {
        setEnabled(true);
        // Cancelling before resetState lets the cancel handler clear the disabled overlay, and
        // resetState then restores the default background if setAnswered changed it.
        mDisabledBackground.animate().cancel();
        resetState();
    }

    public void setCompletedPercentage(int completed) {
        setCompletedPercentage(completed, true);
    }

    public void setCompletedPercentage(int completed, boolean doAnimation) {
        // Values over 100 are capped, so 120 displays as 100%.
        if (completed > 100) {
            completed = 100;
        }

        mAnswerPercent.setText(String.valueOf(completed) + "%");

        if (mProgressBar != null) {
            mProgressBar.hide();
        }

        // Zero shows 0% with no overlay fill and no bar.
        if (completed == 0) {
            return;
        }

        mWhiteBar.setVisibility(View.VISIBLE);
        // The width is read once, when the call is made; before layout it is 0, which leaves the
        // bar at x 0.
        final int myWidth = getWidth();
        // Scales the percentage to the drawable level range, so 42 becomes 4200 out of 10000.
        float percent = completed * 100f;
        if (doAnimation) {
            ObjectAnimator backgroundAnimator = ObjectAnimator.ofInt(mOverlayBackground, "level", 0, (int) percent)
                    .setDuration(1000);
            backgroundAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            backgroundAnimator.addUpdateListener(valueAnimator -> {
                int value = (Integer) valueAnimator.getAnimatedValue();
                // Maps the animated level back to a position: at level 4200 on a 500-pixel-wide
                // button, the bar sits at x 210.
                int newX = (int) (myWidth * (((value * 1.0f) / (10000 * 1.0f))));
                mWhiteBar.setX(newX);
            });
            backgroundAnimator.start();
        } else {
            mOverlayBackground.setLevel((int) percent);
            mWhiteBar.setX(myWidth * (percent / (10000f)));
        }
    }
}
