/*
 * Wraps a field with a thin border line and a hidden error caption beneath it, and takes API
 * errors through ApiErrorReceiver. After the first global layout it resolves the start and end
 * anchors and appends the border and caption. resetBounds then recomputes their insets whenever an
 * anchor is laid out again, so they line up with the anchor's content. showErrorString recolours
 * the border and expands the caption; resetError reverses that, and a single tap anywhere inside
 * also calls it. isShowingError makes each change run once, and neither runs before the layout is
 * laid out.
 */
package com.galrotro.android.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MarginLayoutParamsCompat;
import androidx.core.view.ViewCompat;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.ui.R;
import com.galrotro.android.ui.animation.AnimationUtils;
import com.galrotro.android.ui.utilities.OnGlobalLayoutHelper;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.util.ApiUtils;

/**
 * Red line with error underneath.
 */
public class ErrorTextLayout
    extends LinearLayoutCompat
    implements ApiErrorReceiver {

  /**
   * Views whose position and inner inset set where the border and caption start and end; each
   * falls back to a shared anchor.
   */
  private View layoutAnchorStart;
  private View layoutAnchorEnd;
  /**
   * When set, that side's inset is forced to 0 and the anchor is ignored on that side.
   */
  private boolean alignStart;
  private boolean alignEnd;

  private int errorPaddingLeft;
  private int errorPaddingTop;
  private int errorPaddingMiddle;
  private int errorPaddingRight;
  private int errorPaddingBottom;

  private View viewBorder;
  private TextView viewErrorText;

  /**
   * Left and right insets from the last resetBounds, in pixels relative to this layout;
   * showErrorString also uses them for the caption width.
   */
  private int lastLeft;
  private int lastRight;
  private boolean isShowingError;
  private boolean hideBorderWhenNormal;
  private boolean excludeBorderFromPadding;
  private GestureDetectorCompat gestureDetector;

  private int[] locationParent = new int[2];
  private int[] locationChildStart = new int[2];
  private int[] locationChildEnd = new int[2];

  private GestureDetector.OnGestureListener gestureDetectorListener = new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      // Any completed tap dismisses the error; dispatchTouchEvent feeds the detector before
      // children get the event, so taps on the field itself count too.
      resetError();
      return super.onSingleTapUp(e);
    }
  };

  public ErrorTextLayout(Context context) {
    super(context);
    initialize(null);
  }

  public ErrorTextLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(attrs);
  }

  public ErrorTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initialize(attrs);
  }

  @SuppressLint("PrivateResource")
  private void initialize(AttributeSet attrs) {
    setOrientation(VERTICAL);
    setWillNotDraw(false);
    gestureDetector = new GestureDetectorCompat(getContext(), gestureDetectorListener);

    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SgErrorTextLayout);

    int errorTextAppearance = typedArray.getResourceId(R.styleable.SgErrorTextLayout_errorTextAppearance, -1);
    int errorLayoutAnchor = typedArray.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchor, -1);
    int errorLayoutAnchorStart = typedArray.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchorStart, -1);
    int errorLayoutAnchorEnd = typedArray.getResourceId(R.styleable.SgErrorTextLayout_sgErrorLayoutAnchorEnd, -1);

    alignStart = typedArray.getBoolean(R.styleable.SgErrorTextLayout_sgErrorLayoutAlignStart, false);
    alignEnd = typedArray.getBoolean(R.styleable.SgErrorTextLayout_sgErrorLayoutAlignEnd, false);
    errorPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingLeft, 0);
    errorPaddingTop = typedArray.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingTop, 0);
    // The gap between border and caption is 4dp when the attribute is absent.
    errorPaddingMiddle = typedArray.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingMiddle, (int) ViewUtils.dpToPx(this, 4));
    errorPaddingRight = typedArray.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingRight, 0);
    errorPaddingBottom = typedArray.getDimensionPixelSize(R.styleable.SgErrorTextLayout_sgErrorPaddingBottom, 0);
    hideBorderWhenNormal = typedArray.getBoolean(R.styleable.SgErrorTextLayout_sgHideBorderWhenNormal, false);
    excludeBorderFromPadding = typedArray.getBoolean(R.styleable.SgErrorTextLayout_sgExcludeBorderFromPadding, false);

    typedArray.recycle();

    // create the border of this layout
    viewBorder = new View(getContext());
    viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sg_brand_border));

    // don't show the border when not in error mode if setup that way
    if (hideBorderWhenNormal) {
      viewBorder.setVisibility(GONE);
    }

    // create the error text
    viewErrorText = new TextView(getContext());
    viewErrorText.setVisibility(GONE);

    // -1 means no appearance attribute was given; the caption then uses the AppCompat caption
    // style in brand red.
    if (errorTextAppearance == -1) {
      viewErrorText.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Caption);
      viewErrorText.setTextColor(ContextCompat.getColor(getContext(), R.color.sg_brand_red_primary));
    } else {
      try {
        viewErrorText.setTextAppearance(getContext(), errorTextAppearance);
      } catch (Exception e) {
        viewErrorText.setTextAppearance(getContext(), R.style.TextAppearance_AppCompat_Caption);
        viewErrorText.setTextColor(ContextCompat.getColor(getContext(), R.color.sg_brand_red_primary));
      }
    }

    // Deferred because children declared in XML are only added after the constructor, and anchor
    // positions are known only after layout.
    OnGlobalLayoutHelper.doOnce(this, () -> {
      View layoutAnchor = findViewById(errorLayoutAnchor);
      layoutAnchorStart = findViewById(errorLayoutAnchorStart);
      layoutAnchorEnd = findViewById(errorLayoutAnchorEnd);

      // An id that was given but not found inside this layout fails fast with an exception.
      if (errorLayoutAnchor != -1 && layoutAnchor == null) {
        throw new IllegalArgumentException("errorLayoutAnchor " + errorLayoutAnchor + " provided but was not found");
      }

      if (errorLayoutAnchorStart != -1 && layoutAnchorStart == null) {
        throw new IllegalArgumentException("errorLayoutAnchorStart " + errorLayoutAnchorStart + " provided but was not found");
      }

      if (errorLayoutAnchorEnd != -1 && layoutAnchorEnd == null) {
        throw new IllegalArgumentException("errorLayoutAnchorEnd " + errorLayoutAnchorEnd + " provided but was not found");
      }

      // Without an explicit anchor the first child is used, so the field is expected as child 0.
      if (layoutAnchor == null) {
        layoutAnchor = getChildAt(0);
      }

      layoutAnchorStart = layoutAnchorStart == null ? layoutAnchor : layoutAnchorStart;
      layoutAnchorEnd = layoutAnchorEnd == null ? layoutAnchor : layoutAnchorEnd;

      // Width -1 is MATCH_PARENT; the border is 0.5dp tall, and the caption starts GONE at 1px
      // tall until an error expands it.
      addView(viewBorder, -1, (int) ViewUtils.dpToPx(this, 0.5f));
      addView(viewErrorText, -1, 1);

      // Both anchors rerun resetBounds on every layout change, because their position or size
      // moves the border and caption.
      layoutAnchorStart.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> resetBounds());
      layoutAnchorEnd.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> resetBounds());
      resetBounds();
    });
  }

  private void resetBounds() {
    getLocationOnScreen(locationParent);
    layoutAnchorStart.getLocationOnScreen(locationChildStart);
    layoutAnchorEnd.getLocationOnScreen(locationChildEnd);

    // The start/end inset comes from the anchor's padding and margin, or, if it
    // has none, from its first child (and its first child and so on).
    lastLeft = alignStart ? 0 : (locationChildStart[0] - locationParent[0] + findFirstChildStart(layoutAnchorStart));
    // With a 400px-wide layout, anchors at offset 16 and 368 wide, and 8px insets, lastLeft is 16
    // + 8 = 24 and lastRight is 400 - 16 - 368 + 8 = 24.
    lastRight = alignEnd ? 0 : (getWidth() - (locationChildEnd[0] - locationParent[0]) - layoutAnchorEnd.getWidth() + findFirstChildEnd(layoutAnchorEnd));

    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewBorder.getLayoutParams();
    // With excludeBorderFromPadding the border spans only the anchor insets; the caption below
    // always gets the error padding as well.
    layoutParams.leftMargin = lastLeft + (excludeBorderFromPadding ? 0 : errorPaddingLeft);
    layoutParams.topMargin = excludeBorderFromPadding ? 0 : errorPaddingTop;
    layoutParams.rightMargin = lastRight + (!excludeBorderFromPadding ? errorPaddingRight : 0);

    ViewCompat.setPaddingRelative(viewErrorText,
        lastLeft + errorPaddingLeft,
        errorPaddingMiddle,
        lastRight + errorPaddingRight,
        errorPaddingBottom);
  }

  /**
   * Walks down first children until one has a positive start padding plus margin, or returns 0; an
   * anchor with no padding whose first child has a 12px start margin yields 12.
   */
  private int findFirstChildStart(@NonNull View view) {
    int padding = ViewCompat.getPaddingStart(view) + (view.getLayoutParams() instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginStart((MarginLayoutParams) view.getLayoutParams())
            : 0);
    if (padding > 0) {
      return padding;
    } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
      return findFirstChildStart(((ViewGroup) view).getChildAt(0));
    } else {
      return 0;
    }
  }

  /**
   * Mirrors findFirstChildStart for the end side, still following the first child at each level.
   */
  private int findFirstChildEnd(@NonNull View view) {
    int padding = ViewCompat.getPaddingEnd(view) + (view.getLayoutParams() instanceof MarginLayoutParams
            ? MarginLayoutParamsCompat.getMarginEnd((MarginLayoutParams) view.getLayoutParams())
            : 0);
    if (padding > 0) {
      return padding;
    } else if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
      return findFirstChildEnd(((ViewGroup) view).getChildAt(0));
    } else {
      return 0;
    }
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    gestureDetector.onTouchEvent(ev);
    // The detector only observes, so children still get the event and its result is returned
    // unchanged.
    return super.dispatchTouchEvent(ev);
  }

  public void showError(@StringRes int stringResource) {
    showErrorString(getResources().getString(stringResource));
  }

  public void showErrorString(String error) {
    viewErrorText.setText(error);
    // The text is always updated, but the expand runs only for the first error after layout; a
    // later message while one is shown just replaces the text, and one set before layout stays
    // hidden.
    if (!isShowingError && ViewCompat.isLaidOut(this)) {
      isShowingError = true;
      viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sg_brand_red_secondary));
      // Passes the width left between the two anchor insets.
      AnimationUtils.animateExpandHeight(viewErrorText, getWidth() - lastLeft - lastRight, null);
      if (hideBorderWhenNormal) {
        viewBorder.setVisibility(VISIBLE);
      }
    }
  }

  @Override
  public void showError(ApiError e) {
    showErrorString(ApiUtils.getDisplayMessage(e));
  }

  @Override
  public void resetError() {
    // Does nothing before layout or when no error is shown, so a tap without an error has no
    // effect.
    if (isShowingError && ViewCompat.isLaidOut(this)) {
      isShowingError = false;
      viewBorder.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.sg_light_gray));
      AnimationUtils.animateCollapseHeight(viewErrorText, null);
      if (hideBorderWhenNormal) {
        viewBorder.setVisibility(GONE);
      }
    }
  }

}
