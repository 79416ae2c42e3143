/*
 * Supplies the PicassoCompat instance by resolving a Context and a DefaultSslProvider and passing
 * them to the static SdkPicassoModule.providePicasso, so no module instance is held. get() goes
 * through provideInstance to proxyProvidePicasso, which throws NullPointerException if the module
 * method returns null.
 */
package com.galrotro.android.sdk.ui.dagger.module.image;

import android.content.Context;

import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPicassoModule_ProvidePicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultSslProvider> defaultSslProvider;

  public SdkPicassoModule_ProvidePicassoFactory(Provider<Context> contextProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    this.contextProvider = contextProvider;
    this.defaultSslProvider = defaultSslProvider;
  }

  @Override
  public PicassoCompat get() {
    // Every call resolves both providers and builds a new OkHttpClient, disk Cache and Picasso
    // instance; this factory keeps none of them between calls.
    return provideInstance(contextProvider, defaultSslProvider);
  }

  public static PicassoCompat provideInstance(Provider<Context> contextProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    return proxyProvidePicasso(contextProvider.get(), defaultSslProvider.get());
  }

  public static SdkPicassoModule_ProvidePicassoFactory create(Provider<Context> contextProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    return new SdkPicassoModule_ProvidePicassoFactory(contextProvider, defaultSslProvider);
  }

  public static PicassoCompat proxyProvidePicasso(Context context, DefaultSslProvider sslProvider) {
    return Preconditions.checkNotNull(SdkPicassoModule.providePicasso(context, sslProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
