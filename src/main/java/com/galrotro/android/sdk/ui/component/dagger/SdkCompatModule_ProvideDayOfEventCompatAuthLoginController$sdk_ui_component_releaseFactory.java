/*
 * Builds a DayOfEventCompatAuthLoginController from an SdkAuthController. The get method hands the
 * module and the auth-controller provider to the static provideInstance, which resolves the
 * provider and passes the controller to the static proxy. The proxy calls
 * provideDayOfEventCompatAuthLoginController$sdk_ui_component_release on SdkCompatModule and
 * rejects a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.sdk.auth.SdkAuthController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkCompatModule_ProvideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseFactory implements Factory<DayOfEventCompatAuthLoginController> {
  private final SdkCompatModule module;

  /**
   * Kept as a provider so the SdkAuthController is only obtained when get runs.
   */
  private final Provider<SdkAuthController> authControllerProvider;

  public SdkCompatModule_ProvideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseFactory(
      SdkCompatModule module, Provider<SdkAuthController> authControllerProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public DayOfEventCompatAuthLoginController get() {
    return provideInstance(module, authControllerProvider);
  }

  public static DayOfEventCompatAuthLoginController provideInstance(SdkCompatModule module,
      Provider<SdkAuthController> authControllerProvider) {
    // The auth controller is resolved here on every call; if its provider throws, the module is
    // not called.
    return proxyProvideDayOfEventCompatAuthLoginController$sdk_ui_component_release(module, authControllerProvider.get());
  }

  public static SdkCompatModule_ProvideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseFactory create(
      SdkCompatModule module, Provider<SdkAuthController> authControllerProvider) {
    return new SdkCompatModule_ProvideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseFactory(module, authControllerProvider);
  }

  public static DayOfEventCompatAuthLoginController proxyProvideDayOfEventCompatAuthLoginController$sdk_ui_component_release(
      SdkCompatModule instance, SdkAuthController authController) {
    // A null controller from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDayOfEventCompatAuthLoginController$sdk_ui_component_release(authController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
