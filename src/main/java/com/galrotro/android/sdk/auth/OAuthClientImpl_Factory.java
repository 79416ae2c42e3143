/*
 * Builds OAuthClientImpl objects from seven providers. create or the constructor only stores the
 * providers. Each get() call runs provideInstance, which asks every provider for a value and
 * passes the results to the OAuthClientImpl constructor in a fixed order: flow delegate, auth
 * controller, API, logger, client id, redirect URI, scopes. Nothing is cached here, so whether
 * callers share one client depends entirely on the providers supplied.
 */
package com.galrotro.android.sdk.auth;

import android.net.Uri;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.sdk.network.SdkApi;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class OAuthClientImpl_Factory implements Factory<OAuthClientImpl> {
  private final Provider<OAuthFlowDelegate> authFlowDelegateProvider;

  private final Provider<SdkAuthController> authControllerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * The client id, redirect URI and scopes come through providers like the services do, so all
   * three are read again on every get().
   */
  private final Provider<String> clientIdProvider;

  private final Provider<Uri> redirectUriProvider;

  private final Provider<List<String>> scopesProvider;

  public OAuthClientImpl_Factory(
      Provider<OAuthFlowDelegate> authFlowDelegateProvider,
      Provider<SdkAuthController> authControllerProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<Logger> loggerProvider,
      Provider<String> clientIdProvider,
      Provider<Uri> redirectUriProvider,
      Provider<List<String>> scopesProvider) {  
    this.authFlowDelegateProvider = authFlowDelegateProvider;
    this.authControllerProvider = authControllerProvider;
    this.sdkApiProvider = sdkApiProvider;
    this.loggerProvider = loggerProvider;
    this.clientIdProvider = clientIdProvider;
    this.redirectUriProvider = redirectUriProvider;
    this.scopesProvider = scopesProvider;
  }

  @Override
  public OAuthClientImpl get() {  
    return provideInstance(
        authFlowDelegateProvider,
        authControllerProvider,
        sdkApiProvider,
        loggerProvider,
        clientIdProvider,
        redirectUriProvider,
        scopesProvider);
  }

  /**
   * Static, so code that already holds the providers can build an instance without a factory
   * object; each provider's get() runs once per call, in parameter order.
   */
  public static OAuthClientImpl provideInstance(
       Provider<OAuthFlowDelegate> authFlowDelegateProvider,
       Provider<SdkAuthController> authControllerProvider,
       Provider<SdkApi> sdkApiProvider,
       Provider<Logger> loggerProvider,
       Provider<String> clientIdProvider,
       Provider<Uri> redirectUriProvider,
       Provider<List<String>> scopesProvider) {  
    return new OAuthClientImpl(
        authFlowDelegateProvider.get(),
        authControllerProvider.get(),
        sdkApiProvider.get(),
        loggerProvider.get(),
        clientIdProvider.get(),
        redirectUriProvider.get(),
        scopesProvider.get());
  }

  /**
   * Has the same effect as the constructor: no provider is queried until get() is called.
   */
  public static OAuthClientImpl_Factory create(
      Provider<OAuthFlowDelegate> authFlowDelegateProvider,
      Provider<SdkAuthController> authControllerProvider,
      Provider<SdkApi> sdkApiProvider,
      Provider<Logger> loggerProvider,
      Provider<String> clientIdProvider,
      Provider<Uri> redirectUriProvider,
      Provider<List<String>> scopesProvider) {  
    return new OAuthClientImpl_Factory(
        authFlowDelegateProvider,
        authControllerProvider,
        sdkApiProvider,
        loggerProvider,
        clientIdProvider,
        redirectUriProvider,
        scopesProvider);
  }
}
