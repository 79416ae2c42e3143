/*
 * Shows or hides the soft keyboard through InputMethodManager, anchored to a given view, with null
 * views ignored. Hiding can also clear the view's focus, and hideFromCurrentFocus first looks up
 * the window's focused view from a fragment.
 */
package com.galrotro.android.ui.utilities;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Keyboard utilities.
 */
public final class KeyboardUtils {

  /**
   * Hide the soft keyboard.
   *
   * @param focusedView The view that has focus.
   */
  public static void hideKeyboard(View focusedView) {
    if (focusedView == null) {
      return;
    }

    hideKeyboardWithoutClearingFocus(focusedView);
    focusedView.clearFocus();
  }

  public static void hideKeyboardWithoutClearingFocus(View focusedView) {
    if (focusedView == null) {
      return;
    }

    InputMethodManager inputMethodManager = (InputMethodManager)focusedView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Focus is taken first if the view lacks it, then the keyboard is hidden for the view's window
    // token.
    if (!focusedView.hasFocus()) {
      focusedView.requestFocus();
    }

    inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
  }

  public static void hideFromCurrentFocus(Fragment fragment) {
    View focusedView = null;
    if (fragment.getView() != null) {
      // Requires the view's context to be an Activity, or the cast throws; with no view,
      // focusedView stays null and nothing happens.
      Window window = ((Activity)fragment.getView().getContext()).getWindow();
      focusedView = window.getCurrentFocus();
    }

    hideKeyboard(focusedView);
  }

  /**
   * Show the soft keyboard.
   *
   * @param textInput The {@link View} that wants focus.
   */
  public static void showKeyboard(View textInput) {
    if (textInput == null) {
      return;
    }

    // Focus is requested before showSoftInput is called for the view.
    textInput.requestFocus();
    InputMethodManager inputMethodManager = (InputMethodManager)textInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    inputMethodManager.showSoftInput(textInput, 0);
  }
}
