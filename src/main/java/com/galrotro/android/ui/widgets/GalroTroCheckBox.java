/*
 * Check box whose two shorter constructors pass sgCheckBoxStyle as the default style attribute to
 * the full one, so check boxes made in code or from XML get the same themed defaults.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.galrotro.android.ui.R;

public class GalroTroCheckBox extends AppCompatCheckBox {

  public GalroTroCheckBox(Context context) {
    this(context, null, R.attr.sgCheckBoxStyle);
  }

  public GalroTroCheckBox(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.sgCheckBoxStyle);
  }

  public GalroTroCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
