/*
 * Lets a custom view inflate a layout into itself and then get the carousel injector from its
 * context. The injector is fetched through GalroTroDaggerUtils by COMPONENT_NAME.
 */
@file:JvmName("TicketsCarouselViewInjectorKt")

package com.galrotro.android.dayofevent.ticketscarousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun ViewGroup.initializeCustomView(@LayoutRes layoutId: Int): TicketsCarouselViewInjector {
    View.inflate(context, layoutId, this)
    return context.viewInjector
}

/**
 * The `as` cast fails at runtime if the component found has another type.
 */
val Context.viewInjector: TicketsCarouselViewInjector
    get() = GalroTroDaggerUtils
        .getViewComponent(
            context = this,
            systemServiceName = TicketsCarouselViewInjector.COMPONENT_NAME
        ) as TicketsCarouselViewInjector
