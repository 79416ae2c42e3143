/*
 * Maps an integer direction code to one of five enter, exit, pop-enter and pop-exit animation sets
 * on a FragmentTransaction, returning the same transaction for chaining; any other code leaves it
 * unchanged.
 */
package com.galrotro.android.ui.utilities;

import androidx.fragment.app.FragmentTransaction;

import com.galrotro.android.ui.R;

/**
 * Utilities for interacting with {@link androidx.fragment.app.Fragment}'s
 */
public final class FragmentUtils {

  public static FragmentTransaction setDirectionAnimations(final FragmentTransaction transaction, int animation) {
    // Arguments are enter, exit, popEnter and popExit; a 0 means no animation for that slot.
    switch (animation) {
      case 1: // right
        transaction.setCustomAnimations(
            R.anim.sg_animation_appears_from_right,
            R.anim.sg_animation_disappears_to_left,
            R.anim.sg_animation_appears_from_left,
            R.anim.sg_animation_disappears_to_right);
        break;
      case 2: // up
        transaction.setCustomAnimations(
            R.anim.sg_animation_appears_from_bottom,
            R.anim.sg_animation_disappears_to_top,
            R.anim.sg_animation_appears_from_top,
            R.anim.sg_animation_disappears_to_bottom);
        break;
      case 3: // left, enter only
        // Only the forward transition animates; popping back plays nothing.
        transaction.setCustomAnimations(
            R.anim.sg_animation_appears_from_left,
            R.anim.sg_animation_disappear,
            0,
            0);
        break;
      case 4: // down
        transaction.setCustomAnimations(
            R.anim.sg_animation_appears_from_top,
            R.anim.sg_animation_disappears_to_bottom,
            R.anim.sg_animation_appears_from_bottom,
            R.anim.sg_animation_disappears_to_top);
        break;
      case 5: // grow
        // Grows on enter and shrinks on pop-exit, with no animation for the outgoing fragment or
        // the one returning.
        transaction.setCustomAnimations(
            R.anim.sg_grow,
            0,
            0,
            R.anim.sg_shrink);
        break;
    }

    return transaction;
  }
}
