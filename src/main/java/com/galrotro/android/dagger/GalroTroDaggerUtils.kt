/*
 * Both helpers ignore their context and service-name arguments and return a process-wide singleton
 * component cast to the caller's type T. Because T is erased, a wrong T fails only where the
 * result is used.
 */
package com.galrotro.android.dagger

import android.content.Context

import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent

object GalroTroDaggerUtils {
    fun <T> getMainComponent(
        context: Context,
        systemServiceName: String,
    ): T = SdkComponentManager.getSdkComponent() as T

    fun <T> getViewComponent(
        context: Context,
        systemServiceName: String,
    ): T {
        return GalroTroSdkSingletonComponent.component as T
    }
}
