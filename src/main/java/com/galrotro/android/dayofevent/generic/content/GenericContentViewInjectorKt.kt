/*
 * Context helpers that fetch dependency-injection components by name, one for generic content
 * views and one for the day-of-event repository, plus a custom-view helper that inflates a layout
 * before returning the view injector.
 */
@file:JvmName("GenericContentViewInjectorKt")

package com.galrotro.android.dayofevent.generic.content

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector

/**
 * Convenience method to inflate view and get injector
 */
internal fun ViewGroup.initializeCustomView(
    @LayoutRes layoutId: Int,
): GenericContentViewInjector {
    // Passing this group as root attaches the inflated views to it.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

/**
 * The cast throws if the named component is not this injector.
 */
internal fun Context.getViewInjector(): GenericContentViewInjector =
    GalroTroDaggerUtils.getViewComponent(
        context = this,
        systemServiceName = GenericContentViewInjector.COMPONENT_NAME,
    ) as GenericContentViewInjector

internal fun Context.getDoeRepositoryInjector(): DayOfEventRepositoryInjector {
    return GalroTroDaggerUtils.getMainComponent(this, DayOfEventRepositoryInjector.COMPONENT_NAME) as DayOfEventRepositoryInjector
}
