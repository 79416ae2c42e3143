/*
 * Runs a callback once, on the next global layout of a view, by registering a listener that
 * removes itself before calling back.
 */
package com.galrotro.android.ui.utilities;

import android.view.View;
import android.view.ViewTreeObserver;

@SuppressWarnings("unused")
@Deprecated
public final class OnGlobalLayoutHelper {

  public static void doOnce(final View contextView, final OnGlobalLayout callback) {
    final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
      // Ensure you call it only once :
      @Override
      public void onGlobalLayout() {

        // Get rid of the listener :
        contextView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        // Removal happened above, so a layout triggered by the callback does not run it again.
        callback.onFirstGlobalLayout();
      }
    };

    // Register the listener :
    contextView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
  }

  public interface OnGlobalLayout {
    void onFirstGlobalLayout();
  }
}
