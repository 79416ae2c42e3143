/*
 * Builds a MarketsController by passing an API client and a scheduler factory to SdkMarketsModule.
 * Both providers stay unresolved until get(), when provideInstance fetches them and the proxy call
 * hands them to the module and checks the result for null. The static create and proxy methods let
 * callers build the factory, or call the module, without an instance of this class.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.listing.MarketsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkMarketsModule_ProvideMarketsControllerFactory
    implements Factory<MarketsController> {
  private final SdkMarketsModule module;

  /**
   * Kept as a Provider so the API is looked up on each get() call, not when the factory is built.
   */
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public SdkMarketsModule_ProvideMarketsControllerFactory(
      SdkMarketsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public MarketsController get() {
    return provideInstance(module, coreGalroTroApiProvider, rxSchedulerFactoryProvider);
  }

  public static MarketsController provideInstance(
      SdkMarketsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    // Java evaluates arguments left to right, so the API provider is asked before the scheduler
    // factory provider on each call.
    return proxyProvideMarketsController(
        module, coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static SdkMarketsModule_ProvideMarketsControllerFactory create(
      SdkMarketsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new SdkMarketsModule_ProvideMarketsControllerFactory(
        module, coreGalroTroApiProvider, rxSchedulerFactoryProvider);
  }

  public static MarketsController proxyProvideMarketsController(
      SdkMarketsModule instance,
      CoreGalroTroApi coreGalroTroApi,
      RxSchedulerFactory rxSchedulerFactory) {
    // Only the returned controller is checked for null, and the two inputs reach the module as
    // received.
    return Preconditions.checkNotNull(
        instance.provideMarketsController(coreGalroTroApi, rxSchedulerFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
