/*
 * Dagger factory that builds an SdkTransfersController from SdkTransfersModule. Each get call
 * resolves all six providers anew through provideInstance. provideInstance passes the values to
 * the module's provide method through the static proxy. The create method only stores the
 * providers and resolves none of them. Nothing is cached here, so every get asks the module again
 * and any reuse depends on how the providers and module are set up.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory implements Factory<SdkTransfersController> {
  private final SdkTransfersModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<AuthController> controllerProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  private final Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider;

  private final Provider<Logger> loggerProvider;

  public SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(SdkTransfersModule module, Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> controllerProvider, Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider, Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.controllerProvider = controllerProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
    this.ticketUpdateNotifierProvider = ticketUpdateNotifierProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SdkTransfersController get() {
    // Re-reads every provider on each call, so a provider that is not scoped hands over a fresh
    // dependency each time.
    return provideInstance(module, apiProvider, controllerProvider, statusProvider, schedProvider, ticketUpdateNotifierProvider, loggerProvider);
  }

  public static SdkTransfersController provideInstance(SdkTransfersModule module, Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> controllerProvider, Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider, Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider, Provider<Logger> loggerProvider) {
    // Provider values are passed positionally and must stay in the proxy's parameter order: api,
    // auth controller, network status, scheduler factory, notifier, logger.
    return proxyProvideTransfersController$sdk_ui_component_release(module, apiProvider.get(), controllerProvider.get(), statusProvider.get(), schedProvider.get(), ticketUpdateNotifierProvider.get(), loggerProvider.get());
  }

  /**
   * Takes the same arguments as the constructor and resolves no provider, so dependency creation
   * waits until get is called.
   */
  public static SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory create(SdkTransfersModule module, Provider<CoreGalroTroApi> apiProvider, Provider<AuthController> controllerProvider, Provider<NetworkStatusService> statusProvider, Provider<RxSchedulerFactory> schedProvider, Provider<DayOfEventUpdateNotifier> ticketUpdateNotifierProvider, Provider<Logger> loggerProvider) {
    return new SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory(module, apiProvider, controllerProvider, statusProvider, schedProvider, ticketUpdateNotifierProvider, loggerProvider);
  }

  public static SdkTransfersController proxyProvideTransfersController$sdk_ui_component_release(SdkTransfersModule instance, CoreGalroTroApi api, AuthController authController, NetworkStatusService networkStatus, RxSchedulerFactory rxSched, DayOfEventUpdateNotifier ticketUpdateNotifier, Logger logger) {
    // Preconditions.checkNotNull turns a null from the module method into a NullPointerException
    // with this message, so callers of the proxy never receive null.
    return Preconditions.checkNotNull(instance.provideTransfersController$sdk_ui_component_release(api, authController, networkStatus, rxSched, ticketUpdateNotifier, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
