/*
 * An empty marker interface: it declares no methods, so implementing it adds nothing.
 */
package com.galrotro.android.sdk.sale;

public interface SaleAnalytics {
}
