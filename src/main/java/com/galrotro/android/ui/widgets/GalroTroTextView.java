/*
 * Text view that defaults to the sgTextViewStyle theme attribute and can apply an alpha, read from
 * the sgTextAlpha attribute, to its current text color.
 */
package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.graphics.ColorUtils;

import com.galrotro.android.ui.R;

public class GalroTroTextView extends AppCompatTextView {

  public GalroTroTextView(Context context) {
    this(context, null, R.attr.sgTextViewStyle);
  }

  public GalroTroTextView(Context context, AttributeSet attrs) {
    this(context, attrs, R.attr.sgTextViewStyle);
  }

  public GalroTroTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Skipped when the view is built in code without attributes, which leaves the text color as
    // the style set it.
    if (attrs != null) {
      TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GalroTroTextView, defStyleAttr, 0);
      float alpha = array.getFloat(R.styleable.GalroTroTextView_sgTextAlpha, 1.0f);
      setTextAlpha(alpha);
      array.recycle();
    }
  }

  /**
   * Keeps the RGB of the current color and replaces only its alpha byte, so 0.5 gives (int) (0.5 *
   * 255) = 127. The alpha must stay within 0 to 1, because ColorUtils rejects a component outside
   * 0 to 255, and the color is set as a single int, replacing any color state list.
   */
  public void setTextAlpha(float alpha) {
    setTextColor(
        ColorUtils.setAlphaComponent(getCurrentTextColor(),
          (int) (alpha * 0xFF)
        )
    );
  }
}
