package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.galrotro.android.ui.utilities.ViewUtils;

/**
 * CheatSheet implementation for views, showing a toast on long click.
 * <p/>
 * To use just call {@link #setup} for the view you want to have the cheatsheet popup for.
 * This will create a toast with the view contentDescription.
 */
public class CheatSheet {

  /**
   * Sets up a view for a cheatsheet. Uses the view's {@link android.view.View#setContentDescription}
   * as the text for the CheatSheet toast.
   */
  public static void setup(View view) {
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override public boolean onLongClick(View view) {
        return showCheatSheet(view, view.getContentDescription());
      }
    });
  }

  /**
   * Show a CheatSheet popup with text at a view. Typically {@link #setup}
   * would be used instead of showCheatSheet directly.
   */
  private static boolean showCheatSheet(View view, CharSequence text) {
    // Returning false leaves the long click unhandled when there is no description.
    if (TextUtils.isEmpty(text)) return false;

    final int[] screenPos = new int[2]; // origin is device display
    final Rect displayFrame = new Rect(); // includes decorations (e.g. status bar)
    view.getLocationOnScreen(screenPos);
    view.getWindowVisibleDisplayFrame(displayFrame);

    final Context context = view.getContext();
    final int viewWidth = view.getWidth();
    final int viewHeight = view.getHeight();
    // CENTER_HORIZONTAL gravity measures x from the screen's center, so half the screen width is
    // subtracted. A view centered at 300 on a 1080px screen gets offset -240.
    final int viewCenterX = screenPos[0] + viewWidth / 2;
    final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    // 48dp stands in for the toast's height, e.g. 96px at density 2.0.
    final int estimatedToastHeight = (int) ViewUtils.dpToPx(context, 48f);

    Toast cheatSheet = Toast.makeText(context, text, Toast.LENGTH_SHORT);
    // Too close to the top to fit above the view, so the toast goes below it.
    boolean showBelow = screenPos[1] < estimatedToastHeight;
    // Gravity y is relative to the visible frame's top, so displayFrame.top is subtracted from the
    // screen position.
    if (showBelow) {
      // Show below the view
      cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
          viewCenterX - screenWidth / 2,
          screenPos[1] - displayFrame.top + viewHeight);
    } else {
      // Show along the top side of the view
      cheatSheet.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL,
          viewCenterX - screenWidth / 2,
          screenPos[1] - displayFrame.top - estimatedToastHeight);
    }

    cheatSheet.show();
    return true;
  }
}
