/*
 * Builds a new SdkAuthCredentialsStoreImpl on every get, taking a Context from the injected
 * provider at that moment, and the constructor reads the prefs at once. The static provideInstance
 * and create let component code build a store or this factory without holding an instance.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkAuthCredentialsStoreImpl_Factory implements Factory<SdkAuthCredentialsStoreImpl> {
  private final Provider<Context> contextProvider;

  public SdkAuthCredentialsStoreImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkAuthCredentialsStoreImpl get() {
    return provideInstance(contextProvider);
  }

  public static SdkAuthCredentialsStoreImpl provideInstance(Provider<Context> contextProvider) {
    return new SdkAuthCredentialsStoreImpl(contextProvider.get());
  }

  public static SdkAuthCredentialsStoreImpl_Factory create(Provider<Context> contextProvider) {
    return new SdkAuthCredentialsStoreImpl_Factory(contextProvider);
  }
}
