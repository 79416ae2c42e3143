/*
 * Accepts only a MaterialSpinnerAdapter and copies the spinner's enabled state into it, whether
 * the adapter is set before or after setEnabled. All constructors lead to the five-argument form,
 * which defaults to the AppCompat spinner style.
 */
package com.galrotro.android.ui.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.appcompat.R;
import androidx.appcompat.widget.AppCompatSpinner;

import com.galrotro.android.ui.adapter.MaterialSpinnerAdapter;

/**
 * A spinner that requires a MaterialSpinnerAdapter and keeps the adapter's enabled state in sync with its own.
 */
public class MaterialSpinner
    extends AppCompatSpinner {

  private MaterialSpinnerAdapter adapter;

  public MaterialSpinner(final Context context) {
    this(context, null, R.attr.spinnerStyle, Spinner.MODE_DROPDOWN, null);
  }

  public MaterialSpinner(final Context context, int mode) {
    this(context, null, R.attr.spinnerStyle, mode, null);
  }

  public MaterialSpinner(final Context context, final AttributeSet attrs) {
    this(context, attrs, R.attr.spinnerStyle, Spinner.MODE_DROPDOWN, null);
  }

  public MaterialSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr) {
    this(context, attrs, defStyleAttr, Spinner.MODE_DROPDOWN, null);
  }

  public MaterialSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr, int mode) {
    this(context, attrs, defStyleAttr, mode, null);
  }

  public MaterialSpinner(final Context context, final AttributeSet attrs, final int defStyleAttr, int mode, Resources.Theme tl) {
    super(context, attrs, defStyleAttr, mode, tl);
  }

  @Override
  public void setAdapter(SpinnerAdapter adapter) {
    // Layout previews skip the type check and the sync so any adapter can be shown.
    if (isInEditMode()) {
      super.setAdapter(adapter);
      return;
    }

    // A null adapter also fails this check and throws.
    if (!(adapter instanceof MaterialSpinnerAdapter)) {
      throw new IllegalArgumentException(adapter + " must be an instance of " + MaterialSpinnerAdapter.class);
    }

    this.adapter = (MaterialSpinnerAdapter) adapter;
    // Copies the current state before the adapter is handed to the superclass.
    this.adapter.setEnabled(isEnabled());
    super.setAdapter(adapter);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    // Before any adapter is set only the view changes; setAdapter reads the state later.
    if (adapter != null) {
      adapter.setEnabled(enabled);
    }
  }
}
