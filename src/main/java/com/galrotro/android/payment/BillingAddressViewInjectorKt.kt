/*
 * Extension helpers that inflate a layout into a ViewGroup, then obtain a
 * BillingAddressViewInjector from the context by passing COMPONENT_NAME to GalroTroDaggerUtils.
 */
@file:JvmName("BillingAddressViewInjectorKt")

package com.galrotro.android.payment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): BillingAddressViewInjector {
    // Inflation comes first, so the inflated children already exist in this group when the
    // injector is returned.
    View.inflate(context, layoutId, this@initializeCustomView)
    return context.getViewInjector()
}

fun Context.getViewInjector(): BillingAddressViewInjector {
    return GalroTroDaggerUtils.getViewComponent(this, BillingAddressViewInjector.COMPONENT_NAME)
}
