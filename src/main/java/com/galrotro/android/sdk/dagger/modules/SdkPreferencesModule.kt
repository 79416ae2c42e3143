/*
 * Creates a new SdkPreferences from the given context on each call, reachable statically through
 * the companion object.
 */
package com.galrotro.android.sdk.dagger.modules

import android.content.Context

import com.galrotro.android.sdk.SdkPreferences

internal abstract class SdkPreferencesModule {

    companion object {
        @JvmStatic
        fun provideSdkPreferences(context: Context): SdkPreferences {
            return SdkPreferences(context)
        }
    }
}
