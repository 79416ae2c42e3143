/*
 * Supplies the OAuthClientPrivate binding from the same OAuthClientImpl type that backs the public
 * OAuthClient. The client from the provider goes through OAuthClientModule's provide method and is
 * then returned as the private interface.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory implements Factory<OAuthClientPrivate> {
  private final OAuthClientModule module;

  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {  
    this.module = module;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClientPrivate get() {  
    return provideInstance(module, oAuthClientProvider);
  }

  public static OAuthClientPrivate provideInstance(OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {  
    // Each get() asks the provider again, so the public and private bindings reach the same object
    // only if the provider returns one.
    return proxyProvidesOAuthClientPrivate$sdk_ui_component_release(module, oAuthClientProvider.get());
  }

  public static OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {  
    return new OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory(module, oAuthClientProvider);
  }

  /**
   * The parameter is typed as the implementation, so no cast happens here.
   */
  public static OAuthClientPrivate proxyProvidesOAuthClientPrivate$sdk_ui_component_release(OAuthClientModule instance, OAuthClientImpl oAuthClient) {  
    instance.providesOAuthClientPrivate$sdk_ui_component_release(oAuthClient);
    // The result is the argument itself, cast to OAuthClientPrivate and null-checked with the
    // given message.
    return (OAuthClientPrivate) Preconditions.checkNotNull(oAuthClient, "Cannot return null from a non-@Nullable @Provides method");
  }
}
