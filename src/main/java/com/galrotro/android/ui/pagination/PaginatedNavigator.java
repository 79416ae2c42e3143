/*
 * Navigation contract over Pages: read the current page, jump to a given one, or move forward,
 * each move returning a boolean.
 */
package com.galrotro.android.ui.pagination;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface PaginatedNavigator {
  /**
   * Shared no-op: it has no current page, and every move returns false.
   */
  @NonNull PaginatedNavigator NOOP_NAVIGATOR = new PaginatedNavigator() {
    @Override
    @Nullable public Page current() {
      return null;
    }

    @Override public boolean goTo(@NonNull Page page) {
      return false;
    }

    @Override public boolean goForward() {
      return false;
    }
  };

  @Nullable Page current();

  boolean goTo(@NonNull Page page);

  boolean goForward();
}
