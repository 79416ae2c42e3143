/*
 * Contract for a page driven by a PaginatedNavigator: it receives its navigator and may report a
 * tag.
 */
package com.galrotro.android.ui.pagination;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Page {
    @SuppressWarnings("unused")
    void setNavigator(@NonNull PaginatedNavigator paginatedNavigator);

    @Nullable
    String getPageTag();
}
