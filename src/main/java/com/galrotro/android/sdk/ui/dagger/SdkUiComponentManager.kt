/*
 * Holds the single SdkUiComponent, built on first access from SdkComponentManager's component;
 * lazy's default mode synchronizes that first build.
 */
package com.galrotro.android.sdk.ui.dagger

import com.galrotro.android.sdk.dagger.SdkComponentManager

object SdkUiComponentManager {
    @JvmStatic
    val sdkUiComponent: SdkUiComponent by lazy {
        DaggerSdkUiComponent.builder()
                .sdkComponent(SdkComponentManager.getSdkComponent())
                .build()
    }
}
