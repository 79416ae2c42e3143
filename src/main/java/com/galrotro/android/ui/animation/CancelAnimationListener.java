package com.galrotro.android.ui.animation;

import android.view.animation.Animation;

/**
 * tag interface for animationListeners
 */
public interface CancelAnimationListener extends Animation.AnimationListener
{

}
