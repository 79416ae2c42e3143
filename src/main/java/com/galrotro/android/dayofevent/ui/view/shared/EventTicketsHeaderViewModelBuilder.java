/*
 * Empty builder interface with no members.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

public interface EventTicketsHeaderViewModelBuilder {
}
