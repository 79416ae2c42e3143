/*
 * Context and ViewGroup helpers that fetch Dagger components by name and cast them to the
 * day-of-event injector interfaces.
 */
@file:JvmName("DayOfEventUiViewInjectorKt")

package com.galrotro.android.dayofevent.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector

/**
 * View.inflate with this as root attaches the layout's views to the group before the injector is
 * returned, so the caller can look up its children and then inject.
 */
fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): DayOfEventUiViewInjector {
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

fun Context.getViewInjector(): DayOfEventUiViewInjector {
    // The unchecked cast throws if the component found under this name is not a
    // DayOfEventUiViewInjector.
    return GalroTroDaggerUtils.getViewComponent(this, DayOfEventUiViewInjector.COMPONENT_NAME) as DayOfEventUiViewInjector
}

fun Context.getDoeRepositoryInjector(): DayOfEventRepositoryInjector = GalroTroDaggerUtils.getMainComponent(
    this,
    DayOfEventRepositoryInjector.COMPONENT_NAME
) as DayOfEventRepositoryInjector
