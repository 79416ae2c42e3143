/*
 * Dagger factory for MapWidgetController that holds the module and four providers: interactor,
 * location client, network status service and scheduler factory. get goes through provideInstance,
 * which resolves each provider during the call. It then passes the values, in that order, to
 * MapWidgetModule.provideMapWidgetController via proxyProvideMapWidgetController. This class
 * caches nothing, so each get asks the module again with whatever the providers return at that
 * moment.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapWidgetModule_ProvideMapWidgetControllerFactory implements Factory<MapWidgetController> {
  private final MapWidgetModule module;

  private final Provider<MapWidgetInteractor> interactorProvider;

  private final Provider<MapWidgetLocationClient> locationClientProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  /**
   * The constructor only stores the module and providers; none of them is invoked until get.
   */
  public MapWidgetModule_ProvideMapWidgetControllerFactory(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.locationClientProvider = locationClientProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public MapWidgetController get() {
    // Both get and the static provideInstance share one path, so code holding only the providers
    // can build a controller without a factory instance.
    return provideInstance(module, interactorProvider, locationClientProvider, networkStatusServiceProvider, rxSchedulerFactory2Provider);
  }

  public static MapWidgetController provideInstance(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    // Java evaluates arguments left to right, so the providers are asked in order: interactor,
    // location client, network status, then scheduler factory.
    return proxyProvideMapWidgetController(module, interactorProvider.get(), locationClientProvider.get(), networkStatusServiceProvider.get(), rxSchedulerFactory2Provider.get());
  }

  /**
   * Static creation helper that wraps the module and providers without resolving any of them.
   */
  public static MapWidgetModule_ProvideMapWidgetControllerFactory create(MapWidgetModule module,
      Provider<MapWidgetInteractor> interactorProvider,
      Provider<MapWidgetLocationClient> locationClientProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new MapWidgetModule_ProvideMapWidgetControllerFactory(module, interactorProvider, locationClientProvider, networkStatusServiceProvider, rxSchedulerFactory2Provider);
  }

  public static MapWidgetController proxyProvideMapWidgetController(MapWidgetModule instance,
      MapWidgetInteractor interactor, MapWidgetLocationClient locationClient,
      NetworkStatusService networkStatusService, RxSchedulerFactory2 rxSchedulerFactory2) {
    // A null from provideMapWidgetController raises an error carrying this message rather than
    // reaching the injected field.
    return Preconditions.checkNotNull(instance.provideMapWidgetController(interactor, locationClient, networkStatusService, rxSchedulerFactory2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
