/*
 * Inflates a layout with this view group as its parent, then fetches the context's
 * WidgetViewInjector by its component name.
 */
@file:JvmName("WidgetViewInjectorKt")

package com.galrotro.android.dayofevent.widgets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

/**
 * The !! throws NullPointerException when the context yields no injector.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): WidgetViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()!!
}

fun Context.getViewInjector(): WidgetViewInjector? {
    return GalroTroDaggerUtils.getViewComponent<WidgetViewInjector>(this, WidgetViewInjector.COMPONENT_NAME)
}
