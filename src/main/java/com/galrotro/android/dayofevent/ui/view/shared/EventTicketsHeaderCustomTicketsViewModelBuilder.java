/*
 * Empty builder interface, implemented by EventTicketsHeaderCustomTicketsViewModel_.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

public interface EventTicketsHeaderCustomTicketsViewModelBuilder {
}
