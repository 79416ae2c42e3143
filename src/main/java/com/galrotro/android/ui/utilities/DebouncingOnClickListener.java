package com.galrotro.android.ui.utilities;

import android.view.View;

/**
 * An on-click listener that can be used to prevent double-clicks
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

  private long previousClickTime;

  @Override
  public final void onClick(View v) {
    // Clicks within 1000 ms of the last handled one are ignored. The time is stored after doClick
    // returns, so a slow doClick lengthens the window.
    if (System.currentTimeMillis() - 1000 > previousClickTime) {
      doClick(v);
      previousClickTime = System.currentTimeMillis();
    }
  }

  /**
   * This is the "intended" onClick for implementing classes
   */
  public abstract void doClick(View v);
}
