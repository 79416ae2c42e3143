/*
 * Dagger factory for TransactionsController that takes an AuthController, NetworkStatusService,
 * RxSchedulerFactory and CoreGalroTroApi from their providers. It hands them, with the stored
 * SdkTransactionsModule, to the module's provideTransactionsController. get() calls
 * provideInstance, which resolves every provider at call time, and then the proxy method makes the
 * module call and rejects a null result. create() and the constructor take the same five arguments
 * in the same order.
 */
package com.galrotro.android.sdk.transaction;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransactionsModule_ProvideTransactionsControllerFactory implements Factory<TransactionsController> {
  /**
   * Module instance whose provideTransactionsController is invoked; unlike the static-method
   * factories in this package, this factory needs the object.
   */
  private final SdkTransactionsModule module;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * Supplies the CoreGalroTroApi passed as the module's last argument.
   */
  private final Provider<CoreGalroTroApi> sdkApiProvider;

  public SdkTransactionsModule_ProvideTransactionsControllerFactory(SdkTransactionsModule module,
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> sdkApiProvider) {
    this.module = module;
    this.authControllerProvider = authControllerProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.sdkApiProvider = sdkApiProvider;
  }

  @Override
  public TransactionsController get() {
    return provideInstance(module, authControllerProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, sdkApiProvider);
  }

  public static TransactionsController provideInstance(SdkTransactionsModule module,
      Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> sdkApiProvider) {
    // Providers are resolved left to right, auth controller first and API last, matching the
    // module method's parameter order; each argument has a distinct type, so a mismatched order
    // would not compile.
    return proxyProvideTransactionsController(module, authControllerProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactoryProvider.get(), sdkApiProvider.get());
  }

  public static SdkTransactionsModule_ProvideTransactionsControllerFactory create(
      SdkTransactionsModule module, Provider<AuthController> authControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CoreGalroTroApi> sdkApiProvider) {
    return new SdkTransactionsModule_ProvideTransactionsControllerFactory(module, authControllerProvider, networkStatusServiceProvider, rxSchedulerFactoryProvider, sdkApiProvider);
  }

  public static TransactionsController proxyProvideTransactionsController(
      SdkTransactionsModule instance, AuthController authController,
      NetworkStatusService networkStatusService, RxSchedulerFactory rxSchedulerFactory,
      CoreGalroTroApi sdkApi) {
    // A null from provideTransactionsController raises an exception with this message instead of
    // reaching the caller.
    return Preconditions.checkNotNull(instance.provideTransactionsController(authController, networkStatusService, rxSchedulerFactory, sdkApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
