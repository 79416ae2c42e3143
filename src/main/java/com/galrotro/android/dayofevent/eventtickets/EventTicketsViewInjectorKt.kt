/*
 * Helpers for custom views: one inflates a layout into a ViewGroup, and the other looks up the
 * barcode view injector through the Context.
 */
@file:JvmName("EventTicketsViewInjectorKt")

package com.galrotro.android.dayofevent.eventtickets

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

internal fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): EventTicketsViewInjector {
    // This group is passed as root, so the inflated children are attached to it straight away.
    View.inflate(context, layoutId, this)
    return context.getViewInjector()
}

/**
 * The cast throws ClassCastException if the lookup returns a component of another type.
 */
internal fun Context.getViewInjector(): EventTicketsViewInjector =
    GalroTroDaggerUtils.getViewComponent(this, EventTicketsViewInjector.COMPONENT_NAME) as EventTicketsViewInjector
