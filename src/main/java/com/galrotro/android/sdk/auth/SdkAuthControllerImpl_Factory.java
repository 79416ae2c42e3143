/*
 * Builds a new SdkAuthControllerImpl on every get(), using the credentials store its provider
 * returns. Nothing is cached, and each new controller reads, and may clear, the stored credentials
 * in its constructor.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthControllerImpl_Factory implements Factory<SdkAuthControllerImpl> {
  private final Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider;

  public SdkAuthControllerImpl_Factory(Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {  
    this.authCredentialsStoreProvider = authCredentialsStoreProvider;
  }

  @Override
  public SdkAuthControllerImpl get() {  
    return provideInstance(authCredentialsStoreProvider);
  }

  public static SdkAuthControllerImpl provideInstance(Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {  
    // Creating the controller touches the store immediately, so the store provider must already be
    // usable when this runs.
    return new SdkAuthControllerImpl(authCredentialsStoreProvider.get());
  }

  public static SdkAuthControllerImpl_Factory create(Provider<SdkAuthCredentialsStore> authCredentialsStoreProvider) {  
    return new SdkAuthControllerImpl_Factory(authCredentialsStoreProvider);
  }
}
