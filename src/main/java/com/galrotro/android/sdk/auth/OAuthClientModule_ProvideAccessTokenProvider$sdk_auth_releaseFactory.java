/*
 * Supplies the AccessTokenProvider binding. get() calls provideInstance, which takes an
 * SdkAuthControllerImpl from its provider and hands it to the proxy method. The proxy passes that
 * controller to the OAuthClientModule method, then returns the same controller as the
 * AccessTokenProvider.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AccessTokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory implements Factory<AccessTokenProvider> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {  
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AccessTokenProvider get() {  
    return provideInstance(module, authControllerProvider);
  }

  public static AccessTokenProvider provideInstance(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {  
    // A new controller is requested from the provider on each call; whether it is shared depends
    // on that provider.
    return proxyProvideAccessTokenProvider$sdk_ui_component_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {  
    return new OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  public static AccessTokenProvider proxyProvideAccessTokenProvider$sdk_ui_component_release(OAuthClientModule instance, Object authController) {  
    // The controller arrives typed as Object and is cast back here, so a value of any other type
    // fails with ClassCastException.
    SdkAuthControllerImpl impl = (SdkAuthControllerImpl) authController;
    instance.provideAccessTokenProvider$sdk_ui_component_release(impl);
    // The object returned is the controller that was passed in, after a null check that throws
    // with the given message.
    return (AccessTokenProvider) Preconditions.checkNotNull(impl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
