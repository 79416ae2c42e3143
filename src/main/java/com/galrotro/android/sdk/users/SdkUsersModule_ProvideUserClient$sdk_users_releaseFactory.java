/*
 * Dagger factory that yields a UserClient by pulling a Context, an SdkAuthController and an SdkApi
 * from their providers and passing them to the module's provider method. get delegates to
 * provideInstance, which resolves each provider on the spot and hands the values to the proxy
 * method, and the proxy rejects a null result. Nothing is cached in this class, so each get call
 * resolves the providers and asks the module again.
 */
package com.galrotro.android.sdk.users;

import android.content.Context;

import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.user.UserClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory implements Factory<UserClient> {
  private final SdkUsersModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<SdkApi> sdkApiProvider;

  /**
   * Only stores the module and providers; none is resolved until get runs.
   */
  public SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(SdkUsersModule module,
      Provider<Context> contextProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<SdkApi> sdkApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public UserClient get() {
    return provideInstance(module, contextProvider, sdkAuthControllerProvider, sdkApiProvider);
  }

  public static UserClient provideInstance(SdkUsersModule module,
      Provider<Context> contextProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<SdkApi> sdkApiProvider) {
    // Each provider is resolved here, in argument order, on every call.
    return proxyProvideUserClient$sdk_ui_component_release(module, contextProvider.get(), sdkAuthControllerProvider.get(), sdkApiProvider.get());
  }

  public static SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory create(
      SdkUsersModule module, Provider<Context> contextProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider, Provider<SdkApi> sdkApiProvider) {
    // Static entry point equivalent to calling the constructor.
    return new SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory(module, contextProvider, sdkAuthControllerProvider, sdkApiProvider);
  }

  public static UserClient proxyProvideUserClient$sdk_ui_component_release(SdkUsersModule instance,
      Context context, SdkAuthController sdkAuthController, SdkApi sdkApi) {
    // A null from the module fails here with a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.provideUserClient$sdk_ui_component_release(context, sdkAuthController, sdkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
