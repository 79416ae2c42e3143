/*
 * Declares no members; GenericListRowItemViewModel_ implements it as its builder type.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

public interface GenericListRowItemViewModelBuilder {
}
