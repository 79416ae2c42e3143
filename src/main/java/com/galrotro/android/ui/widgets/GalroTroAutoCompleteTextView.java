/*
 * Auto-complete text field whose two shorter constructors default to the sgAutoCompleteStyle theme
 * attribute, and which keeps the keyboard out of full-screen extract mode.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.galrotro.android.ui.R;

public class GalroTroAutoCompleteTextView extends AppCompatAutoCompleteTextView {

  public GalroTroAutoCompleteTextView(Context context) {
    this(context, null, R.attr.sgAutoCompleteStyle);
  }

  public GalroTroAutoCompleteTextView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.sgAutoCompleteStyle);
  }

  public GalroTroAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // The flag is ORed into the current options so any IME options already set from XML or the
    // style are kept.
    setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_FULLSCREEN);
  }
}
