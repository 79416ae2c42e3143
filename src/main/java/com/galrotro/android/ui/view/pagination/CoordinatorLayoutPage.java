/*
 * Abstract base for pages that are also CoordinatorLayouts: setNavigator stores the
 * PaginatedNavigator for subclasses, and the active and inactive hooks do nothing unless a
 * subclass overrides them.
 */
package com.galrotro.android.ui.view.pagination;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.galrotro.android.ui.pagination.Page;
import com.galrotro.android.ui.pagination.PaginatedNavigator;

public abstract class CoordinatorLayoutPage extends CoordinatorLayout implements Page {
  /**
   * Null until setNavigator runs, so subclasses must not use it from their constructors.
   */
  protected PaginatedNavigator navigator;

  public CoordinatorLayoutPage(Context context) {
    this(context, null, 0);
  }

  public CoordinatorLayoutPage(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);

    init(context, attrs, defStyle);
  }

  @Override public void setNavigator(PaginatedNavigator navigator) {
    this.navigator = navigator;
  }

  private void init(Context context, AttributeSet attrs, int defStyle) {
  }

  public void onPageActive() {
  }

  public void onPageInactive() {
  }
}
