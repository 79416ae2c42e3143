/*
 * Empty interface that OrderStatusHeaderCardViewModel_ implements; it declares no methods.
 */
package com.galrotro.android.dayofevent.orderstatus.view;

public interface OrderStatusHeaderCardViewModelBuilder {
}
