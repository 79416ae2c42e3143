/*
 * Supplies the public OAuthClient binding. get() takes an OAuthClientImpl from its provider,
 * passes it to OAuthClientModule's provide method, and returns that same client as an OAuthClient.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory implements Factory<OAuthClient> {
  private final OAuthClientModule module;

  private final Provider<OAuthClientImpl> oAuthClientProvider;

  public OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory(OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {  
    this.module = module;
    this.oAuthClientProvider = oAuthClientProvider;
  }

  @Override
  public OAuthClient get() {  
    return provideInstance(module, oAuthClientProvider);
  }

  public static OAuthClient provideInstance(OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {  
    // A fresh provider lookup happens on each get(); the provider controls whether clients are
    // shared.
    return proxyProvidesOAuthClient$sdk_ui_component_release(module, oAuthClientProvider.get());
  }

  public static OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<OAuthClientImpl> oAuthClientProvider) {  
    return new OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory(module, oAuthClientProvider);
  }

  /**
   * The parameter is already typed OAuthClientImpl, so unlike the controller bindings no cast is
   * needed.
   */
  public static OAuthClient proxyProvidesOAuthClient$sdk_ui_component_release(OAuthClientModule instance, OAuthClientImpl oAuthClient) {  
    instance.providesOAuthClient$sdk_ui_component_release(oAuthClient);
    // Returns the given client unchanged after a null check; the module call's own result is not
    // used.
    return (OAuthClient) Preconditions.checkNotNull(oAuthClient, "Cannot return null from a non-@Nullable @Provides method");
  }
}
