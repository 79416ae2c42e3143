package com.galrotro.android.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.galrotro.android.ui.R;

/**
 * ScrollView whose focus scrolling can leave out its top and/or bottom padding from the area a
 * focused rect must fit in.
 */
public class CheckoutScrollView extends ScrollView {
  boolean clipFocusPaddingBottom;
  boolean clipFocusPaddingTop;

  public CheckoutScrollView(Context context) {
    this(context, null);
  }

  public CheckoutScrollView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CheckoutScrollView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    TypedArray typedArray = context.getTheme()
        .obtainStyledAttributes(attrs, R.styleable.SgCheckoutScrollView, defStyle,
            R.style.SgWidget_CheckoutScrollView);

    // Both flags default to false, and then padding counts as visible space.
    clipFocusPaddingBottom = typedArray.getBoolean(R.styleable.SgCheckoutScrollView_sgClipFocusPaddingBottom, false);
    clipFocusPaddingTop = typedArray.getBoolean(R.styleable.SgCheckoutScrollView_sgClipFocusPaddingTop, false);

    typedArray.recycle();
  }

  /**
   * Returns the scroll needed to bring rect, in child coordinates, into view. Positive scrolls
   * down. Zero when it already fits or there is no child.
   */
  @Override protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
    int numberOfChildren = getChildCount();
    if (numberOfChildren == 0) {
      return 0;
    }

    int paddingClipTop = clipFocusPaddingTop ? getPaddingTop() : 0;
    int paddingClipBottom = clipFocusPaddingBottom ? getPaddingBottom() : 0;

    // E.g. height 1000 with top padding 100 and bottom padding 50, both clipped, leaves 850.
    int height = getHeight() - paddingClipTop - paddingClipBottom;
    int containerTop = getScrollY() + paddingClipTop;
    int containerBottom = containerTop + height;

    int fadingEdge = getVerticalFadingEdgeLength();

    // leave room for top fading edge as long as rect isn't at very top
    if (rect.top > 0) {
      containerTop += fadingEdge;
    }

    // leave room for bottom fading edge as long as rect isn't at very bottom
    if (rect.bottom < getChildAt(0).getHeight()) {
      containerBottom -= fadingEdge;
    }

    int scrollYDelta = 0;

    if (rect.bottom > containerBottom && rect.top > containerTop) {
      // need to move down to get it in view: move down just enough so
      // that the entire rectangle is in view (or at least the first
      // screen size chunk).

      if (rect.height() > height) {
        // just enough to get screen size chunk on
        scrollYDelta += (rect.top - containerTop);
      } else {
        // get entire rect at bottom of screen
        scrollYDelta += (rect.bottom - containerBottom);
      }

      // make sure we aren't scrolling beyond the end of our content
      int bottom = getChildAt(0).getBottom();
      int distanceToBottom = bottom - containerBottom;
      // Capped so the scroll never passes the end of the child's content.
      scrollYDelta = Math.min(scrollYDelta, distanceToBottom);
    } else if (rect.top < containerTop && rect.bottom < containerBottom) {
      // need to move up to get it in view: move up just enough so that
      // entire rectangle is in view (or at least the first screen
      // size chunk of it).

      if (rect.height() > height) {
        // screen size chunk
        scrollYDelta -= (containerBottom - rect.bottom);
      } else {
        // entire rect at top
        scrollYDelta -= (containerTop - rect.top);
      }

      // make sure we aren't scrolling any further than the top our content
      scrollYDelta = Math.max(scrollYDelta, -getScrollY());
    }

    return scrollYDelta;
  }

  @Override public boolean canScrollVertically(int direction) {
    // always report the view as vertically scrollable
    return true;
  }

}
