/*
 * Assembles a NetworkStatusService by handing three inputs to SdkNetworkModule: a
 * ConnectivityManager, an RxSchedulerFactory and an Observable of broadcasts. The three providers
 * are held unresolved. On get(), provideInstance resolves each one and passes the values to the
 * proxy method, which calls the module and checks the service for null. This class keeps no
 * resulting service, so each get() resolves the inputs and builds the service again unless the
 * providers or the module reuse them.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.net.ConnectivityManager;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory
    implements Factory<NetworkStatusService> {
  private final SdkNetworkModule module;

  private final Provider<ConnectivityManager> connectivityManagerProvider;

  private final Provider<RxSchedulerFactory> schedulerFactoryProvider;

  /**
   * Supplies the stream of broadcasts as an Observable. It is resolved on each get(), and this
   * class never subscribes to it.
   */
  private final Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider;

  public SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(
      SdkNetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    this.module = module;
    this.connectivityManagerProvider = connectivityManagerProvider;
    this.schedulerFactoryProvider = schedulerFactoryProvider;
    this.broadcastObservableProvider = broadcastObservableProvider;
  }

  @Override
  public NetworkStatusService get() {
    // All four fields are forwarded unchanged. Resolving happens in provideInstance, so the static
    // path can be used without an instance of this class.
    return provideInstance(
        module, connectivityManagerProvider, schedulerFactoryProvider, broadcastObservableProvider);
  }

  public static NetworkStatusService provideInstance(
      SdkNetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    // Arguments are evaluated left to right, so on each call the ConnectivityManager provider runs
    // first, then the scheduler factory provider, then the broadcast Observable provider.
    return proxyProvideNetworkStatusService$sdk_ui_component_release(
        module,
        connectivityManagerProvider.get(),
        schedulerFactoryProvider.get(),
        broadcastObservableProvider.get());
  }

  public static SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory create(
      SdkNetworkModule module,
      Provider<ConnectivityManager> connectivityManagerProvider,
      Provider<RxSchedulerFactory> schedulerFactoryProvider,
      Provider<Observable<BroadcastObservable.Broadcast>> broadcastObservableProvider) {
    return new SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory(
        module, connectivityManagerProvider, schedulerFactoryProvider, broadcastObservableProvider);
  }

  public static NetworkStatusService proxyProvideNetworkStatusService$sdk_ui_component_release(
      SdkNetworkModule instance,
      ConnectivityManager connectivityManager,
      RxSchedulerFactory schedulerFactory,
      Observable<BroadcastObservable.Broadcast> broadcastObservable) {
    // Only the service is null-checked, so a null input reaches the module as is.
    return Preconditions.checkNotNull(
        instance.provideNetworkStatusService$sdk_ui_component_release(
            connectivityManager, schedulerFactory, broadcastObservable),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
