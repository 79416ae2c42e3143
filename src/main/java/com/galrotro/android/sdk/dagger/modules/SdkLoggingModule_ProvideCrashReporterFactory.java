/*
 * Supplies a CrashReporter from SdkLoggingModule, the same module type the Logger factory uses, by
 * routing get() through provideInstance to the proxy call. It needs no other dependencies and
 * caches nothing, so every get() calls provideCrashReporter again.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.CrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkLoggingModule_ProvideCrashReporterFactory implements Factory<CrashReporter> {
  private final SdkLoggingModule module;

  public SdkLoggingModule_ProvideCrashReporterFactory(SdkLoggingModule module) {
    this.module = module;
  }

  @Override
  public CrashReporter get() {
    return provideInstance(module);
  }

  public static CrashReporter provideInstance(SdkLoggingModule module) {
    return proxyProvideCrashReporter(module);
  }

  public static SdkLoggingModule_ProvideCrashReporterFactory create(SdkLoggingModule module) {
    return new SdkLoggingModule_ProvideCrashReporterFactory(module);
  }

  public static CrashReporter proxyProvideCrashReporter(SdkLoggingModule instance) {
    // A null reporter ends in NullPointerException here rather than later, where it would be used.
    return Preconditions.checkNotNull(
        instance.provideCrashReporter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
