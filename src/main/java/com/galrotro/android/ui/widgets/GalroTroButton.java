/*
 * Button whose two shorter constructors pass sgButtonStyle as the default style attribute to the
 * full one, so buttons made in code and from XML without a style get the same themed defaults.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.galrotro.android.ui.R;

public class GalroTroButton extends AppCompatButton {

  public GalroTroButton(Context context) {
    this(context, null, R.attr.sgButtonStyle);
  }

  public GalroTroButton(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.sgButtonStyle);
  }

  public GalroTroButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
