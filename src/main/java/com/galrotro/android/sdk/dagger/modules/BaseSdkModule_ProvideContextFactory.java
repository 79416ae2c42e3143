/*
 * Hands out the Context from the held module's provideContext on each get, with no inputs and no
 * caching. A null Context fails here with a NullPointerException rather than later inside a
 * consumer.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideContextFactory implements Factory<Context> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideContextFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(BaseSdkModule module) {
    return proxyProvideContext(module);
  }

  public static BaseSdkModule_ProvideContextFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(BaseSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
