/*
 * Supplies the SdkAuthCredentialsStore binding. get() obtains an SdkAuthCredentialsStoreImpl from
 * its provider and passes it to OAuthClientModule's provide method. It then returns that same
 * object as the store interface, which SdkAuthControllerImpl_Factory consumes when it builds a
 * controller.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory implements Factory<SdkAuthCredentialsStore> {
  private final OAuthClientModule module;

  /**
   * The provider for the concrete store; its get() runs once per get() here.
   */
  private final Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider;

  public OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(OAuthClientModule module, Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {  
    this.module = module;
    this.sdkAuthCredentialsStoreProvider = sdkAuthCredentialsStoreProvider;
  }

  @Override
  public SdkAuthCredentialsStore get() {  
    return provideInstance(module, sdkAuthCredentialsStoreProvider);
  }

  public static SdkAuthCredentialsStore provideInstance(OAuthClientModule module, Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {  
    return proxyProvideSdkAuthCredentialsStore$sdk_ui_component_release(module, sdkAuthCredentialsStoreProvider.get());
  }

  public static OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory create(OAuthClientModule module, Provider<SdkAuthCredentialsStoreImpl> sdkAuthCredentialsStoreProvider) {  
    return new OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory(module, sdkAuthCredentialsStoreProvider);
  }

  public static SdkAuthCredentialsStore proxyProvideSdkAuthCredentialsStore$sdk_ui_component_release(OAuthClientModule instance, Object sdkAuthCredentialsStore) {  
    // Cast from Object to the concrete store type; a mismatched value throws ClassCastException
    // before the module is called.
    SdkAuthCredentialsStoreImpl impl = (SdkAuthCredentialsStoreImpl) sdkAuthCredentialsStore;
    instance.provideSdkAuthCredentialsStore$sdk_ui_component_release(impl);
    // A null store is rejected with the message shown; otherwise the very object that was passed
    // in is returned.
    return (SdkAuthCredentialsStore) Preconditions.checkNotNull(impl, "Cannot return null from a non-@Nullable @Provides method");
  }
}
