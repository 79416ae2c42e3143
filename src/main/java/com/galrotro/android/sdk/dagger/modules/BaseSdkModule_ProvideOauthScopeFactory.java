/*
 * Supplies the OAuth scope list from the held module's provideOauthScope on each get. The list is
 * passed on as the module returns it, with no copy or validation here, so an empty list gets
 * through while null throws a NullPointerException with the message shown.
 */
package com.galrotro.android.sdk.dagger.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class BaseSdkModule_ProvideOauthScopeFactory implements Factory<List<String>> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideOauthScopeFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public List<String> get() {
    return provideInstance(module);
  }

  public static List<String> provideInstance(BaseSdkModule module) {
    return proxyProvideOauthScope(module);
  }

  public static BaseSdkModule_ProvideOauthScopeFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideOauthScopeFactory(module);
  }

  public static List<String> proxyProvideOauthScope(BaseSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideOauthScope(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
