/*
 * Yields a ResourcesHelper from the held module's provideResourceHelper, fed a Context fetched
 * from the provider, so each get makes a new call into the module. A null result fails at once
 * with a NullPointerException carrying the message shown, rather than reaching the injection site.
 * create and provideInstance are static, so component code needs no factory instance to use them.
 */
package com.galrotro.android.sdk.dagger;

import android.content.Context;

import com.galrotro.android.common.ResourcesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUtilModule_ProvideResourceHelperFactory implements Factory<ResourcesHelper> {
  private final SdkUtilModule module;

  private final Provider<Context> contextProvider;

  public SdkUtilModule_ProvideResourceHelperFactory(SdkUtilModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourcesHelper get() {
    return provideInstance(module, contextProvider);
  }

  public static ResourcesHelper provideInstance(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return proxyProvideResourceHelper(module, contextProvider.get());
  }

  public static SdkUtilModule_ProvideResourceHelperFactory create(SdkUtilModule module,
      Provider<Context> contextProvider) {
    return new SdkUtilModule_ProvideResourceHelperFactory(module, contextProvider);
  }

  public static ResourcesHelper proxyProvideResourceHelper(SdkUtilModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideResourceHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
