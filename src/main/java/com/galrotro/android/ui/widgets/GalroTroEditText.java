/*
 * Material text input field whose two shorter constructors default to the sgEditTextStyle theme
 * attribute; every constructor path also keeps the keyboard from going full-screen.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.google.android.material.textfield.TextInputEditText;
import com.galrotro.android.ui.R;

public class GalroTroEditText extends TextInputEditText {

  public GalroTroEditText(Context context) {
    this(context, null, R.attr.sgEditTextStyle);
  }

  public GalroTroEditText(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.sgEditTextStyle);
  }

  public GalroTroEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // ORed into the current options so any IME options set from XML or the style survive.
    setImeOptions(getImeOptions() | EditorInfo.IME_FLAG_NO_FULLSCREEN);
  }
}
