/*
 * Helpers that inflate a layout into a ViewGroup and then fetch the transfer-accept view injector
 * from the Dagger view component stored under the injector's canonical class name.
 */
@file:JvmName("TransferAcceptViewInjectorKt")

package com.galrotro.android.dayofevent.transfer.accept

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): TransferAcceptViewInjector {
    // Passing this as the root attaches the inflated views to this group.
    View.inflate(this.context, layoutId, this)
    return context.getViewInjector()
}

internal fun Context.getViewInjector(): TransferAcceptViewInjector {
    val component = GalroTroDaggerUtils.getViewComponent<Any>(this, TransferAcceptViewInjector.COMPONENT_NAME)
    // The cast throws ClassCastException if the component under that key does not implement
    // TransferAcceptViewInjector.
    return component as TransferAcceptViewInjector
}
