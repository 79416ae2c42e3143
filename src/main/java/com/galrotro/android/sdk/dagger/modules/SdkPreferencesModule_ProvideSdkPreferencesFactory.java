/*
 * Creates SdkPreferences from a Context by calling a static method on SdkPreferencesModule. Unlike
 * the other factories here, it holds no module instance, only the Context provider. get() resolves
 * the Context through provideInstance, and the proxy method checks the result for null.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.sdk.SdkPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPreferencesModule_ProvideSdkPreferencesFactory
    implements Factory<SdkPreferences> {
  private final Provider<Context> contextProvider;

  public SdkPreferencesModule_ProvideSdkPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SdkPreferences get() {
    return provideInstance(contextProvider);
  }

  public static SdkPreferences provideInstance(Provider<Context> contextProvider) {
    return proxyProvideSdkPreferences(contextProvider.get());
  }

  public static SdkPreferencesModule_ProvideSdkPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new SdkPreferencesModule_ProvideSdkPreferencesFactory(contextProvider);
  }

  public static SdkPreferences proxyProvideSdkPreferences(Context context) {
    // This is a static call, so no SdkPreferencesModule object is needed, and a null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        SdkPreferencesModule.provideSdkPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
