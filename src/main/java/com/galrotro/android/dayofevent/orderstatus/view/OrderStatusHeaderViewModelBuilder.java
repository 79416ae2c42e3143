/*
 * Declares an empty interface with no methods or constants.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

public interface OrderStatusHeaderViewModelBuilder {
}
