/*
 * Dagger factory for the screenshot PicassoCompat, built by the static
 * SdkTicketsModule.provideScreenshotPicasso from a Context, a list of OkHttp interceptors and a
 * DefaultSslProvider. Each get() reads all three providers in that order and passes the values
 * through the proxy method, which throws if the module returns null.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;

import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class SdkTicketsModule_ProvideScreenshotPicassoFactory implements Factory<PicassoCompat> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the OkHttp interceptor list handed to the module method; which provider fills it is
   * decided by whoever calls create or the constructor.
   */
  private final Provider<List<Interceptor>> interceptorsProvider;

  private final Provider<DefaultSslProvider> defaultSslProvider;

  public SdkTicketsModule_ProvideScreenshotPicassoFactory(Provider<Context> contextProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    this.contextProvider = contextProvider;
    this.interceptorsProvider = interceptorsProvider;
    this.defaultSslProvider = defaultSslProvider;
  }

  @Override
  public PicassoCompat get() {
    return provideInstance(contextProvider, interceptorsProvider, defaultSslProvider);
  }

  public static PicassoCompat provideInstance(Provider<Context> contextProvider,
      Provider<List<Interceptor>> interceptorsProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    return proxyProvideScreenshotPicasso(contextProvider.get(), interceptorsProvider.get(), defaultSslProvider.get());
  }

  public static SdkTicketsModule_ProvideScreenshotPicassoFactory create(
      Provider<Context> contextProvider, Provider<List<Interceptor>> interceptorsProvider,
      Provider<DefaultSslProvider> defaultSslProvider) {
    return new SdkTicketsModule_ProvideScreenshotPicassoFactory(contextProvider, interceptorsProvider, defaultSslProvider);
  }

  public static PicassoCompat proxyProvideScreenshotPicasso(Context context,
      List<Interceptor> interceptors, DefaultSslProvider defaultSslProvider) {
    // A null return from the module method becomes an exception carrying the message below.
    return Preconditions.checkNotNull(SdkTicketsModule.provideScreenshotPicasso(context, interceptors, defaultSslProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
