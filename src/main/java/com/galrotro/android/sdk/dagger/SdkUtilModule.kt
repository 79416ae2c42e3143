package com.galrotro.android.sdk.dagger

import android.content.Context

import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.utilities.AndroidPermissionChecker
import com.galrotro.android.utilities.ResourcesHelperImpl
import dagger.Module
import dagger.Provides

/**
 * Utility module for classes that can be grouped together for convenience but
 * aren't related enough to deserve their own Module
 */
@Module
internal class SdkUtilModule {

    /**
     * Unscoped, so every injection point gets a fresh AndroidPermissionChecker.
     */
    @Provides
    fun providePermissionChecker(context: Context): PermissionChecker = AndroidPermissionChecker(context)

    /**
     * Unscoped as well. Each request builds a new ResourcesHelperImpl around the graph's Context.
     */
    @Provides
    fun provideResourceHelper(context: Context): ResourcesHelper = ResourcesHelperImpl(context)
}
