/*
 * Lets custom view groups inflate their layout into themselves, then get the view injector that is
 * looked up from their context by COMPONENT_NAME.
 */
package com.galrotro.android.dayofevent.mytickets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun ViewGroup.initializeCustomView(layoutResId: Int): MyTicketsViewInjector {
    // Passing this as the root attaches the inflated children directly to the view group.
    View.inflate(context, layoutResId, this)
    return context.getViewInjector()
}

internal fun Context.getViewInjector(): MyTicketsViewInjector {
    // The hard cast throws if the component found under this name is not a MyTicketsViewInjector.
    return GalroTroDaggerUtils.getViewComponent(this, MyTicketsViewInjector.COMPONENT_NAME) as MyTicketsViewInjector
}
