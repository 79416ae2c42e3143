/*
 * Animation base that runs a single end step: when interpolated time reaches 0.99, or the
 * framework ends the animation first, the subclass's applyTransformationInternal gets a final
 * value of 1 and the caller's listener gets onAnimationEnd once per run. The hasEnded flag, reset
 * on start, guards both paths.
 */
package com.galrotro.android.ui.animation;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimationWithEndAction extends Animation
{
	public final String tag;

	public AnimationWithEndAction(final String tag)
	{
		this.tag = tag;
	}

	private volatile boolean hasEnded;

	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t)
	{
		if (hasEnded)
		{
			return;
		}

		if (interpolatedTime >= 0.99f)
		{
			hasEnded = true;
			applyTransformationInternal(1f, t);
			listener.onAnimationEnd(this);
		}
		else
		{
			applyTransformationInternal(interpolatedTime, t);
		}
	}

	private Animation.AnimationListener listener;

	@Override
	public void setAnimationListener(AnimationListener listener)
	{
		this.listener = listener;
		// The wrapper swallows the framework's own end event and sends it through
		// applyTransformation, so the caller's onAnimationEnd is not called twice.
		super.setAnimationListener(new Animation.AnimationListener()
		{
			@Override
			public void onAnimationStart(final Animation animation)
			{
				hasEnded = false;
				listener.onAnimationStart(animation);
			}

			@Override
			public void onAnimationEnd(final Animation animation)
			{
				if (!hasEnded)
				{
					applyTransformation(1f, new Transformation());
				}
			}

			@Override
			public void onAnimationRepeat(final Animation animation)
			{
				listener.onAnimationRepeat(animation);
			}
		});
	}

	protected void applyTransformationInternal(final float interpolatedTime, final Transformation t)
	{
		throw new NullPointerException();
	}
}
