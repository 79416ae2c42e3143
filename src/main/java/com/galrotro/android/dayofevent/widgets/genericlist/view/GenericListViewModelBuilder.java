/*
 * Declares no members; it only provides a type name to implement.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

public interface GenericListViewModelBuilder {
}
