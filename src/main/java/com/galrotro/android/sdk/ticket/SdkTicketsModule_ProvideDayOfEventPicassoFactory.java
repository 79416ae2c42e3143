/*
 * Supplies a day-of-event PicassoCompat for Dagger by calling the static
 * SdkTicketsModule.provideDayOfEventPicasso with a Context and a DefaultSslProvider. get()
 * delegates to provideInstance, which reads both providers on each call and hands the values to
 * the proxy method, which refuses a null result.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;

import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideDayOfEventPicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  private final Provider<DefaultSslProvider> defaultSslProvider;

  public SdkTicketsModule_ProvideDayOfEventPicassoFactory(Provider<Context> contextProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    this.contextProvider = contextProvider;
    this.defaultSslProvider = defaultSslProvider;
  }

  @Override
  public PicassoCompat get() {
    return provideInstance(contextProvider, defaultSslProvider);
  }

  public static PicassoCompat provideInstance(Provider<Context> contextProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    // This factory keeps no cached result, so whether instances are shared depends on the
    // providers and the module method.
    return proxyProvideDayOfEventPicasso(contextProvider.get(), defaultSslProvider.get());
  }

  public static SdkTicketsModule_ProvideDayOfEventPicassoFactory create(
      Provider<Context> contextProvider, Provider<DefaultSslProvider> defaultSslProvider) {
    return new SdkTicketsModule_ProvideDayOfEventPicassoFactory(contextProvider, defaultSslProvider);
  }

  public static PicassoCompat proxyProvideDayOfEventPicasso(Context context,
      DefaultSslProvider defaultSslProvider) {
    // checkNotNull throws with the given message if the module method returns null, so callers of
    // get() never receive null.
    return Preconditions.checkNotNull(SdkTicketsModule.provideDayOfEventPicasso(context, defaultSslProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
