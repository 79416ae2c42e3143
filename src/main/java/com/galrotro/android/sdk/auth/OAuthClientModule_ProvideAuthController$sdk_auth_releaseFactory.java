/*
 * Supplies the AuthController binding. The SdkAuthControllerImpl from the provider is passed
 * through OAuthClientModule's provide method, and that same controller is returned as the
 * AuthController. get(), provideInstance and the proxy method call each other in that order.
 */
package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory implements Factory<AuthController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> authControllerProvider;

  public OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {  
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public AuthController get() {  
    return provideInstance(module, authControllerProvider);
  }

  public static AuthController provideInstance(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {  
    // The provider is asked for its value once per get(), so the provider decides whether every
    // caller sees one controller.
    return proxyProvideAuthController$sdk_ui_component_release(module, authControllerProvider.get());
  }

  public static OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthControllerImpl> authControllerProvider) {  
    return new OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory(module, authControllerProvider);
  }

  public static AuthController proxyProvideAuthController$sdk_ui_component_release(OAuthClientModule instance, Object authController) {  
    // The argument is typed Object and cast here, so a value that is not an SdkAuthControllerImpl
    // throws ClassCastException.
    SdkAuthControllerImpl impl = (SdkAuthControllerImpl) authController;
    instance.provideAuthController$sdk_ui_component_release(impl);
    // Returns the passed-in controller rather than a new object, and rejects null with the given
    // message.
    return Preconditions.checkNotNull(impl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
