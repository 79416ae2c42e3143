/*
 * Supplies the module's DefaultSslProvider with no other dependencies. get() goes through
 * provideInstance to the proxy method, which calls
 * provideDefaultSslProvider$sdk_ui_component_release on the held module. This class stores only
 * the module, so each get() calls the module again.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.java.util.network.DefaultSslProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory
    implements Factory<DefaultSslProvider> {
  /**
   * The only state, set once in the constructor and never replaced.
   */
  private final SdkNetworkModule module;

  public SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory(
      SdkNetworkModule module) {
    this.module = module;
  }

  @Override
  public DefaultSslProvider get() {
    return provideInstance(module);
  }

  public static DefaultSslProvider provideInstance(SdkNetworkModule module) {
    return proxyProvideDefaultSslProvider$sdk_ui_component_release(module);
  }

  public static SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory create(
      SdkNetworkModule module) {
    return new SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory(module);
  }

  public static DefaultSslProvider proxyProvideDefaultSslProvider$sdk_ui_component_release(
      SdkNetworkModule instance) {
    // Fails fast with NullPointerException if the module returns null.
    return Preconditions.checkNotNull(
        instance.provideDefaultSslProvider$sdk_ui_component_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
