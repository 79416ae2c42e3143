/*
 * Shows an API error on one page of a paginated screen, but only after asking the navigator to
 * move to that page. When goTo reports success the page displays the error; otherwise the error
 * goes to onPageErrorNotHandled. Resetting skips the navigator and clears the page directly.
 */
package com.galrotro.android.ui.error.pagination;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.ui.pagination.Page;
import com.galrotro.android.ui.pagination.PaginatedNavigator;
import com.galrotro.api.model.error.ApiError;

public class PageSelectingErrorReceiver<T extends Page & ApiErrorReceiver> implements ApiErrorReceiver {
  private final T              page;
  private final PaginatedNavigator navigator;

  public PageSelectingErrorReceiver(T page, PaginatedNavigator navigator) {
    this.page = page;
    this.navigator = navigator;
  }

  @Override public void showError(ApiError error) {
    boolean isCurrentPage = navigator.goTo(page);
    if (isCurrentPage) {
      page.showError(error);
    }
    else {
      onPageErrorNotHandled(error);
    }
  }

  @Override public void resetError() {
    page.resetError();
  }

  public void onPageErrorNotHandled(ApiError error) {
    throw null;
  }
}
