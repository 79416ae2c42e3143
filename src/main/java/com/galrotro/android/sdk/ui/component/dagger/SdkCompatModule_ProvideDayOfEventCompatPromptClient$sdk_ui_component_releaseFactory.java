/*
 * Builds a DayOfEventCompatPromptClient from an RxSchedulerFactory and a CoreGalroTroApi that come
 * from providers. The get method resolves both providers itself and calls the static proxy. The
 * proxy runs provideDayOfEventCompatPromptClient$sdk_ui_component_release on SdkCompatModule and
 * rejects null, and instances of this factory are made through the public constructor.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_ui_component_releaseFactory implements Factory<DayOfEventCompatPromptClient> {
  private final SdkCompatModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CoreGalroTroApi> galroTroApiProvider;

  public SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_ui_component_releaseFactory(
      SdkCompatModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> galroTroApiProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.galroTroApiProvider = galroTroApiProvider;
  }

  @Override
  public DayOfEventCompatPromptClient get() {
    // Arguments are evaluated left to right, so the scheduler factory is resolved before the API.
    // If the first provider throws, the API is never requested and the module is not called.
    return proxyProvideDayOfEventCompatPromptClient$sdk_ui_component_release(module, rxSchedulerFactoryProvider.get(), galroTroApiProvider.get());
  }

  public static DayOfEventCompatPromptClient proxyProvideDayOfEventCompatPromptClient$sdk_ui_component_release(
      SdkCompatModule instance, RxSchedulerFactory rxSchedulerFactory, CoreGalroTroApi galroTroApi) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDayOfEventCompatPromptClient$sdk_ui_component_release(rxSchedulerFactory, galroTroApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
