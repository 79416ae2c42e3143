/*
 * Builds an SdkApi through the static SdkApiModule.provideLongTimeoutApi from six injected
 * providers. Each get resolves every provider in a fixed order (context, client id, SDK version,
 * base URL, access-token provider and logger) and then makes a fresh call to the module method,
 * with nothing cached here. A null result is rejected with a NullPointerException.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.SslBaseUrl;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkApiModule_ProvideLongTimeoutApiFactory implements Factory<SdkApi> {
  private final Provider<Context> contextProvider;

  /**
   * Client id and SDK version are both Provider<String> and differ only by position, so swapping
   * them in the constructor or in create still compiles but sends each value to the other's
   * parameter.
   */
  private final Provider<String> clientIdProvider;

  private final Provider<String> sdkVersionProvider;

  private final Provider<SslBaseUrl> baseUrlProvider;

  /**
   * A provider of the AccessTokenProvider object itself, resolved once for each SdkApi built.
   */
  private final Provider<AccessTokenProvider> accessTokenProvider;

  private final Provider<Logger> loggerProvider;

  public SdkApiModule_ProvideLongTimeoutApiFactory(Provider<Context> contextProvider,
      Provider<String> clientIdProvider, Provider<String> sdkVersionProvider,
      Provider<SslBaseUrl> baseUrlProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.clientIdProvider = clientIdProvider;
    this.sdkVersionProvider = sdkVersionProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SdkApi get() {
    return provideInstance(contextProvider, clientIdProvider, sdkVersionProvider, baseUrlProvider, accessTokenProvider, loggerProvider);
  }

  public static SdkApi provideInstance(Provider<Context> contextProvider,
      Provider<String> clientIdProvider, Provider<String> sdkVersionProvider,
      Provider<SslBaseUrl> baseUrlProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<Logger> loggerProvider) {
    // The argument order must match provideLongTimeoutApi's parameters, and a provider that throws
    // stops the build before the module method runs.
    return proxyProvideLongTimeoutApi(contextProvider.get(), clientIdProvider.get(), sdkVersionProvider.get(), baseUrlProvider.get(), accessTokenProvider.get(), loggerProvider.get());
  }

  public static SdkApiModule_ProvideLongTimeoutApiFactory create(
      Provider<Context> contextProvider, Provider<String> clientIdProvider,
      Provider<String> sdkVersionProvider, Provider<SslBaseUrl> baseUrlProvider,
      Provider<AccessTokenProvider> accessTokenProvider, Provider<Logger> loggerProvider) {
    // Stores the providers without calling any of them, so nothing is resolved until get.
    return new SdkApiModule_ProvideLongTimeoutApiFactory(contextProvider, clientIdProvider, sdkVersionProvider, baseUrlProvider, accessTokenProvider, loggerProvider);
  }

  public static SdkApi proxyProvideLongTimeoutApi(Context context, String clientId,
      String sdkVersion, SslBaseUrl baseUrl, AccessTokenProvider accessTokenProvider,
      Logger logger) {
    return Preconditions.checkNotNull(SdkApiModule.provideLongTimeoutApi(context, clientId, sdkVersion, baseUrl, accessTokenProvider, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
