/*
 * Dagger factory for MapWidgetInteractor. get calls provideInstance, which reads a
 * GoogleMapsDirectionsApi from its provider and hands it to
 * MapWidgetModule.provideMapWidgetInteractor through proxyProvideMapWidgetInteractor. The module's
 * result is checked for null, and this class keeps nothing between calls.
 */
package com.galrotro.android.dayofevent.widgets.directions;

import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MapWidgetModule_ProvideMapWidgetInteractorFactory implements Factory<MapWidgetInteractor> {
  private final MapWidgetModule module;

  private final Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider;

  public MapWidgetModule_ProvideMapWidgetInteractorFactory(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    this.module = module;
    this.googleMapsDirectionsApiProvider = googleMapsDirectionsApiProvider;
  }

  @Override
  public MapWidgetInteractor get() {
    return provideInstance(module, googleMapsDirectionsApiProvider);
  }

  public static MapWidgetInteractor provideInstance(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    // The directions API provider is consulted on every get, not when the factory is built.
    return proxyProvideMapWidgetInteractor(module, googleMapsDirectionsApiProvider.get());
  }

  public static MapWidgetModule_ProvideMapWidgetInteractorFactory create(MapWidgetModule module,
      Provider<GoogleMapsDirectionsApi> googleMapsDirectionsApiProvider) {
    return new MapWidgetModule_ProvideMapWidgetInteractorFactory(module, googleMapsDirectionsApiProvider);
  }

  public static MapWidgetInteractor proxyProvideMapWidgetInteractor(MapWidgetModule instance,
      GoogleMapsDirectionsApi googleMapsDirectionsApi) {
    // Fails with this message if the module method returns null, so callers never receive a null
    // interactor.
    return Preconditions.checkNotNull(instance.provideMapWidgetInteractor(googleMapsDirectionsApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
