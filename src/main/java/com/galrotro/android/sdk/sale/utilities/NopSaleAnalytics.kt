/*
 * A stateless SaleAnalytics singleton that overrides no members.
 */
package com.galrotro.android.sdk.sale.utilities

import com.galrotro.android.sdk.sale.SaleAnalytics

internal object NopSaleAnalytics : SaleAnalytics
