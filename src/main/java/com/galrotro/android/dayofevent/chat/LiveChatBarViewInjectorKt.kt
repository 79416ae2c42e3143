/*
 * Extension that fetches the LiveChatBar injector registered for a context under its component
 * name; a null result passes through the nullable cast.
 */
@file:JvmName("LiveChatBarViewInjectorKt")

package com.galrotro.android.dayofevent.chat

import android.content.Context

import com.galrotro.android.dagger.GalroTroDaggerUtils

fun Context.getViewInjector() =
            GalroTroDaggerUtils.getViewComponent(
                this,
                LiveChatBarViewInjector.COMPONENT_NAME
            ) as LiveChatBarViewInjector?
