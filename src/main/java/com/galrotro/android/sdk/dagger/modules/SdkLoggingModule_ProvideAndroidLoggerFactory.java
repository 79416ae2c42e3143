/*
 * Supplies the module's Logger through Dagger's Factory interface. Both get() and provideInstance
 * end in the proxy call, which invokes provideAndroidLogger on the held module and fails on null.
 * Nothing is cached here, so each get() calls the module again.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkLoggingModule_ProvideAndroidLoggerFactory implements Factory<Logger> {
  private final SdkLoggingModule module;

  public SdkLoggingModule_ProvideAndroidLoggerFactory(SdkLoggingModule module) {
    this.module = module;
  }

  @Override
  public Logger get() {
    return provideInstance(module);
  }

  public static Logger provideInstance(SdkLoggingModule module) {
    return proxyProvideAndroidLogger(module);
  }

  public static SdkLoggingModule_ProvideAndroidLoggerFactory create(SdkLoggingModule module) {
    return new SdkLoggingModule_ProvideAndroidLoggerFactory(module);
  }

  public static Logger proxyProvideAndroidLogger(SdkLoggingModule instance) {
    // Throws NullPointerException with the message below if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideAndroidLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
