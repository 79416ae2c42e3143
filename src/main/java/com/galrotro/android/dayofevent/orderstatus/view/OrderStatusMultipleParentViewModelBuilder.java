/*
 * Empty builder type that OrderStatusMultipleParentViewModel_ implements.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

public interface OrderStatusMultipleParentViewModelBuilder {
}
