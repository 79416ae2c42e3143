/*
 * Passes through the Logger given at construction and creates a new NoopCrashReporter instance on
 * every call.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.crashing.NoopCrashReporter

public class SdkLoggingModule (private val logger: Logger) {

    fun provideAndroidLogger(): Logger = logger

    fun provideCrashReporter(): CrashReporter = NoopCrashReporter()
}
