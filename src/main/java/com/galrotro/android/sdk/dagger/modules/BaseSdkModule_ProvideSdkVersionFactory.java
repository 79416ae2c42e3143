/*
 * Supplies the SDK version String from the held module's provideSdkVersion, calling it anew on
 * each get. Null is rejected with a NullPointerException carrying the message shown. The value
 * shares the String type with the client id, so the two can be swapped at a call site without a
 * compile error.
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideSdkVersionFactory implements Factory<String> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideSdkVersionFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }

  public static String provideInstance(BaseSdkModule module) {
    return proxyProvideSdkVersion(module);
  }

  public static BaseSdkModule_ProvideSdkVersionFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideSdkVersionFactory(module);
  }

  public static String proxyProvideSdkVersion(BaseSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideSdkVersion(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
