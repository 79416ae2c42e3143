/*
 * Supplies the SdkAuthController binding. get() takes the SdkAuthControllerImpl from its provider
 * and runs it through OAuthClientModule's provide method. The same object comes back typed as the
 * package's SdkAuthController, which adds the code-verifier and logout calls.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory implements Factory<SdkAuthController> {
  private final OAuthClientModule module;

  private final Provider<SdkAuthControllerImpl> sdkAuthControllerProvider;

  public OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {  
    this.module = module;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
  }

  @Override
  public SdkAuthController get() {  
    return provideInstance(module, sdkAuthControllerProvider);
  }

  public static SdkAuthController provideInstance(OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {  
    // The provider is queried on every call; sharing one controller across bindings depends on
    // that provider.
    return proxyProvideSdkAuthController$sdk_ui_component_release(module, sdkAuthControllerProvider.get());
  }

  public static OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthControllerImpl> sdkAuthControllerProvider) {  
    return new OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory(module, sdkAuthControllerProvider);
  }

  public static SdkAuthController proxyProvideSdkAuthController$sdk_ui_component_release(OAuthClientModule instance, Object sdkAuthController) {  
    // The incoming Object is cast to the implementation type; any other type fails with
    // ClassCastException.
    SdkAuthControllerImpl impl = (SdkAuthControllerImpl) sdkAuthController;
    instance.provideSdkAuthController$sdk_ui_component_release(impl);
    // The module call's result is not what is returned: the caller gets the same instance it
    // supplied, checked for null.
    return Preconditions.checkNotNull(impl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
