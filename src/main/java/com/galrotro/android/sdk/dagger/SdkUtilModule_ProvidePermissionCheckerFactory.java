/*
 * Produces a PermissionChecker by passing a Context from its provider to the held module's
 * providePermissionChecker on every get, with no caching here. Preconditions.checkNotNull turns a
 * null result into a NullPointerException carrying the quoted message, so a null is never
 * injected. The static create and provideInstance let component code wire or call it without an
 * instance.
 */
package com.galrotro.android.sdk.dagger;

import android.content.Context;

import com.galrotro.android.contract.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUtilModule_ProvidePermissionCheckerFactory implements Factory<PermissionChecker> {
  private final SdkUtilModule module;

  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvidePermissionCheckerFactory(SdkUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return provideInstance(module, contextProvider);
  }

  public static PermissionChecker provideInstance(SdkUtilModule module,
      Provider<Context> contextProvider) {
    // The Context provider runs before the module method is called.
    return proxyProvidePermissionChecker(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvidePermissionCheckerFactory create(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvidePermissionCheckerFactory(module, contextProvider);
  }

  public static PermissionChecker proxyProvidePermissionChecker(SdkUtilModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.providePermissionChecker(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
