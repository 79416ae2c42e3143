/*
 * Helpers for custom views: inflate a layout into the receiving group, then return the view
 * injector looked up from the view's context under COMPONENT_NAME.
 */
package com.galrotro.android.dayofevent.orderstatus

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun ViewGroup.initializeCustomView(@androidx.annotation.LayoutRes layoutId: Int): OrderStatusViewInjector {
    // Attaching the inflated views to this group lets callers use findViewById on it as soon as
    // this returns.
    View.inflate(context, layoutId, this)

    return context.viewInjector
}

internal val Context.viewInjector: OrderStatusViewInjector
    get() = GalroTroDaggerUtils.getViewComponent(this, OrderStatusViewInjector.COMPONENT_NAME) as OrderStatusViewInjector
