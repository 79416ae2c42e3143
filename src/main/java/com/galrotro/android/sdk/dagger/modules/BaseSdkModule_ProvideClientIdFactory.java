/*
 * Supplies the client id String by calling the held module's provideClientId on each get, and
 * rejects null with a NullPointerException. Its binding type is a plain String, like the SDK
 * version factory's, so mixing the two up compiles without error.
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideClientIdFactory implements Factory<String> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideClientIdFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(BaseSdkModule module) {
    return proxyProvideClientId(module);
  }

  public static BaseSdkModule_ProvideClientIdFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideClientIdFactory(module);
  }

  public static String proxyProvideClientId(BaseSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideClientId(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
