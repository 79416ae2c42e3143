/*
 * Declares no members; ListSectionFooterViewModel_ names it as its builder interface.
 */
package com.galrotro.android.ui.list;

public interface ListSectionFooterViewModelBuilder {
}
