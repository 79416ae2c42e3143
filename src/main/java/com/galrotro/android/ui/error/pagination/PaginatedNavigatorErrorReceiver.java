/*
 * Adds a fallback to the page-selecting receiver: when the page's own navigator cannot select it,
 * the error goes to whatever page a second navigator currently shows.
 */
package com.galrotro.android.ui.error.pagination;

import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.ui.pagination.Page;
import com.galrotro.android.ui.pagination.PaginatedNavigator;
import com.galrotro.api.model.error.ApiError;

public class PaginatedNavigatorErrorReceiver<T extends Page & ApiErrorReceiver> extends PageSelectingErrorReceiver<T> {
  private final PaginatedNavigator defaultPaginatedNavigator;

  public PaginatedNavigatorErrorReceiver(T page, PaginatedNavigator receiverNavigator, PaginatedNavigator navigator) {
    super(page, receiverNavigator);
    this.defaultPaginatedNavigator = navigator;
  }

  @Override public void onPageErrorNotHandled(ApiError error) {
    // The cast assumes the fallback page implements ApiErrorReceiver, and it throws
    // ClassCastException if it does not. If no page is current, the error is dropped.
    Page page = defaultPaginatedNavigator.current();
    if (page != null) {
      ((ApiErrorReceiver) page).showError(error);
    }
  }
}
