/*
 * Animation helpers for views: expanding and collapsing height, a circular colour splash,
 * interpolation math and cancelling animators that may be null. Expand and collapse first cancel
 * any unfinished view Animation, then build an AnimationWithEndAction that rewrites the layout
 * height on every frame and requests layout. When no size change is needed they skip animating and
 * report a final tick of 1 and completion straight away. A HeightCallback receives the measured
 * target height, each interpolated tick and completion. The splash adds a temporary view to the
 * root view and removes it when its ObjectAnimator ends.
 */
package com.galrotro.android.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.core.view.ViewPropertyAnimatorCompat;

import com.galrotro.android.ui.drawable.BoundsIgnorantDrawable;
import com.galrotro.android.ui.utilities.ViewUtils;

public final class AnimationUtils
{
	/**
	 * Every method is an empty default, so callers override only the events they need; onComplete
	 * also fulfils Callback.
	 */
	public static abstract class HeightCallback implements Callback
	{
		public void onHeightCalculated(final int height)
		{
		}

		public void onAnimationTick(final float pct)
		{
		}

		public void onComplete()
		{
		}
	}

	public static interface Callback
	{
		void onComplete();
	}

	/**
	 * @param view      View to expand
	 * @param maxWidth  the maximum width of the container that will display the view
	 * @param completed Optional callback notified of the target height, animation ticks and completion
	 */
	public static void animateExpandHeight(final View view, final int maxWidth, final HeightCallback completed)
	{
		// Cancelling an unfinished animation first keeps two height animations from writing the
		// same view's layout params at once.
		final Animation currentAnimation = view.getAnimation();
		if (currentAnimation != null && !currentAnimation.hasEnded())
		{
			currentAnimation.cancel();
		}

		// A null result means the view already had its target height and the callback has already
		// been completed.
		final Animation expandAnimation = getExpandHeightAnimationInternal(view, maxWidth, completed);
		if (expandAnimation != null)
		{
			view.startAnimation(expandAnimation);
		}
	}

	private static Animation getExpandHeightAnimationInternal(final View view, final int maxWidth, final HeightCallback callback)
	{
		final int startHeight = view.getHeight();

		// The height is WRAP_CONTENT only while measuring, so ViewUtils measures the natural
		// content height at maxWidth; it is then restored to startHeight so the first frame starts
		// from the current size.
		view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		final int targetHeight = ViewUtils.getMeasuredHeight(view, maxWidth);
		view.getLayoutParams().height = startHeight;

		if (callback != null)
		{
			callback.onHeightCalculated(targetHeight);
		}

		// With no growth to do, e.g. start 120 and target 120, the view is set to WRAP_CONTENT and
		// made visible, and the callback gets tick 1 and onComplete with no animation.
		if (startHeight == targetHeight)
		{
			if (view.getLayoutParams().height != ViewGroup.LayoutParams.WRAP_CONTENT)
			{
				view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				view.requestLayout();
			}

			if (!ViewUtils.isVisible(view))
			{
				view.setVisibility(View.VISIBLE);
			}

			if (callback != null)
			{
				callback.onAnimationTick(1f);
				callback.onComplete();
			}

			return null;
		}

		final AnimationWithEndAction expandAnimation = new AnimationWithEndAction("EXPAND")
		{
			@Override
			protected void applyTransformationInternal(final float interpolatedTime, final Transformation t)
			{
				// Height moves linearly from start to target: start 0, target 300 and
				// interpolatedTime 0.5 give 150.
				view.getLayoutParams().height = (int) (startHeight + ((targetHeight - startHeight) * interpolatedTime));
				view.requestLayout();

				if (callback != null)
				{
					callback.onAnimationTick(interpolatedTime);
				}
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};

		expandAnimation.setAnimationListener(new NoopAnimationListener()
		{
			@Override
			public void onAnimationEnd(final Animation animation)
			{
				// Restoring WRAP_CONTENT at the end lets the view follow later content size
				// changes instead of keeping a fixed pixel height.
				view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
				view.requestLayout();

				if (callback != null)
				{
					callback.onAnimationTick(1f);
					callback.onComplete();
				}
			}

		});

		expandAnimation.setDuration(200);
		// Duration is 200 ms, and the view is made visible before the first frame so a GONE or
		// INVISIBLE view shows while it grows.
		view.setVisibility(View.VISIBLE);

		return expandAnimation;
	}

	public static void animateCollapseHeight(final View view, final HeightCallback completed)
	{
		final Animation currentAnimation = view.getAnimation();
		if (currentAnimation != null && !currentAnimation.hasEnded())
		{
			currentAnimation.cancel();
		}

		final Animation collapseAnimation = getCollapseAnimationInternal(view, completed);
		if (collapseAnimation != null)
		{
			view.startAnimation(collapseAnimation);
		}
	}

	private static Animation getCollapseAnimationInternal(final View view, final HeightCallback callback)
	{
		final int height = view.getHeight();
		// A view that already has zero height counts as collapsed: it is made visible and the
		// callback completes at once with no animation.
		if (height == 0)
		{
			if (!ViewUtils.isVisible(view))
			{
				view.setVisibility(View.VISIBLE);
			}
			if (callback != null)
			{
				callback.onAnimationTick(1f);
				callback.onComplete();
			}

			return null;
		}

		final AnimationWithEndAction collapseAnimation = new AnimationWithEndAction("COLLAPSE")
		{
			@Override
			protected void applyTransformationInternal(final float interpolatedTime, final Transformation t)
			{
				// Height shrinks from the starting height to 0: height 200 at interpolatedTime
				// 0.25 gives 150. Unlike expand, the end listener leaves the final height at 0
				// rather than restoring WRAP_CONTENT.
				view.getLayoutParams().height = (int) (height * (1 - interpolatedTime));
				view.requestLayout();

				if (callback != null)
				{
					callback.onAnimationTick(interpolatedTime);
				}
			}

			@Override
			public boolean willChangeBounds()
			{
				return true;
			}
		};

		collapseAnimation.setAnimationListener(new NoopAnimationListener()
		{
			@Override
			public void onAnimationEnd(final Animation animation)
			{
				if (callback != null)
				{
					callback.onAnimationTick(1f);
					callback.onComplete();
				}
			}

		});

		collapseAnimation.setDuration(200);

		// The view stays VISIBLE while collapsing and ends with zero height rather than being
		// hidden.
		view.setVisibility(View.VISIBLE);

		return collapseAnimation;
	}

	/**
	 * waits for 250ms before calling onReady
	 */
	public static void waitForRipple(final View view, final Runnable onReady)
	{
		// postOnAnimationDelayed runs onReady on the view's UI thread at the next animation frame
		// after the delay.
		view.postOnAnimationDelayed(onReady, 250);
	}

	/**
	 * x and y are relative to containerView; the container's window location is added to place the
	 * splash, which is a child of the root view.
	 */
	public static void colorSplashFromPoint(final ViewGroup containerView, final float x, final float y, final int color)
	{
		final int[] containerWindowLocation = new int[2];
		containerView.getLocationInWindow(containerWindowLocation);

		final View splashView = new View(containerView.getContext());

		final OvalShape ovalShape = new OvalShape();
		final ShapeDrawable ovalDrawable = new ShapeDrawable(ovalShape);
		ovalDrawable.getPaint().setColor(color);

		final BoundsIgnorantDrawable splashCircleBackground = new BoundsIgnorantDrawable(ovalDrawable);
		// The persistent bounds start as an empty rect, so the circle is invisible until the
		// animator sets its first frame.
		splashCircleBackground.setPersistentBounds(0, 0, 0, 0);
		splashView.setBackground(splashCircleBackground);

		final ViewGroup rootView = (ViewGroup) containerView.getRootView();
		rootView.addView(splashView);

		// construct endpoints
		// - max dimension is the larger of the container's width and height
		// - animation exceeds bounds so := 1.5x
		final float minDimension = containerView.getWidth() * 1.5f;
		// E.g. a 400x600 container gives minDimension 600 and maxDimension max(900, 600) = 900, so
		// the splash view is a 900-pixel square.
		final float maxDimension = Math.max(containerView.getHeight() * 1.5f, minDimension);

		final float halfMaxDimension = maxDimension / 2;

		// Subtracting half the size centres the square on the point: with x 100, container window
		// left 0 and size 900, X is 100 - 450 = -350.
		splashView.setX(containerWindowLocation[0] + x - halfMaxDimension);
		splashView.setY(containerWindowLocation[1] + y - halfMaxDimension);

		// addView without params gave the view default layout params, which are overwritten here
		// with the square size.
		final ViewGroup.LayoutParams lp = splashView.getLayoutParams();
		lp.width = (int) maxDimension;
		lp.height = (int) maxDimension;
		splashView.requestLayout();

		// The animated value is the circle's diameter, from 0 to maxDimension; set() keeps the
		// circle centred in the square, so diameter 300 in a 900 square gives bounds 300..600 on
		// both axes.
		final ObjectAnimator animator = ObjectAnimator.ofFloat(
				splashCircleBackground,
				new Property<BoundsIgnorantDrawable, Float>(Float.class, "PERSISTENT_BOUNDS_CENTERED")
				{
					@Override
					public Float get(final BoundsIgnorantDrawable object)
					{
						return (float) splashCircleBackground.getHeight();
					}

					@Override
					public void set(final BoundsIgnorantDrawable object, final Float value)
					{
						final float pixelRadius = value / 2;
						splashCircleBackground.setPersistentBounds((int) (halfMaxDimension - pixelRadius), (int) (halfMaxDimension - pixelRadius), (int) (halfMaxDimension + pixelRadius), (int) (halfMaxDimension + pixelRadius));
					}
				},
				0f, maxDimension
		);
		// AccelerateInterpolator makes the circle grow slowly at first and faster toward the end.
		animator.setInterpolator(new AccelerateInterpolator());
		animator.addListener(new AnimatorListenerAdapter()
		{
			@Override
			public void onAnimationEnd(final Animator animation)
			{
				rootView.removeView(splashView);
			}
		});
		animator.start();

		// The splash view is removed from the root view once the animation ends
	}

	@SuppressWarnings("SameParameterValue")
	public static float lerp(float aX1, float aX2, float aT)
	{
		// Linear interpolation: lerp(10, 20, 0.25) = 12.5, and aT outside 0..1 extrapolates past
		// either end.
		return aX1 + ((aX2 - aX1) * aT);
	}

	@SuppressWarnings("SameParameterValue")
	public static int lerp(int aX1, int aX2, float aT)
	{
		// Same as the float form but truncated toward zero: lerp(10, 20, 0.33f) = (int) 13.3 = 13.
		return (int) (aX1 + ((aX2 - aX1) * aT));
	}

	public static float shiftRange(float x1, float x2, float x)
	{
		// Maps x to 0..1 within [x1, x2] and clamps outside it, e.g. shiftRange(100, 200, 150) =
		// 0.5; testing x >= x2 first means x1 == x2 never reaches the division.
		if (x >= x2)
		{
			return 1f;
		}
		else if (x <= x1)
		{
			return 0;
		}
		else
		{
			return ((x) - (x1)) / ((x2) - (x1));
		}
	}

	private static final View[] DEFAULT_OTHER_VIEWS = new View[0];

	public static void cancel(ValueAnimator... animators)
	{
		// Null entries are skipped, so callers can pass animators that were never created.
		for (ValueAnimator animator : animators)
		{
			if (animator != null)
			{
				animator.cancel();
			}
		}
	}

	/**
	 * Same null-skipping cancel for ViewPropertyAnimatorCompat animators.
	 */
	public static void cancel(ViewPropertyAnimatorCompat... animators)
	{
		for (ViewPropertyAnimatorCompat animator : animators)
		{
			if (animator != null)
			{
				animator.cancel();
			}
		}
	}
}
