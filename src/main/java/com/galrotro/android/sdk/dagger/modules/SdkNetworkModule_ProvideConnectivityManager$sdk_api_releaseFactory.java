/*
 * Obtains a ConnectivityManager by resolving a Context and passing it to SdkNetworkModule. get()
 * delegates to provideInstance, which resolves the Context, and then to the proxy method with the
 * $sdk_ui_component_release suffix. That method calls the module method of the same name and
 * rejects null.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;
import android.net.ConnectivityManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory
    implements Factory<ConnectivityManager> {
  private final SdkNetworkModule module;

  private final Provider<Context> contextProvider;

  public SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideInstance(module, contextProvider);
  }

  public static ConnectivityManager provideInstance(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    // The Context is fetched on every call, so each get() runs a fresh lookup through the module.
    return proxyProvideConnectivityManager$sdk_ui_component_release(module, contextProvider.get());
  }

  public static SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory create(
      SdkNetworkModule module, Provider<Context> contextProvider) {
    return new SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory(
        module, contextProvider);
  }

  public static ConnectivityManager proxyProvideConnectivityManager$sdk_ui_component_release(
      SdkNetworkModule instance, Context context) {
    // A null ConnectivityManager from the module throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        instance.provideConnectivityManager$sdk_ui_component_release(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
