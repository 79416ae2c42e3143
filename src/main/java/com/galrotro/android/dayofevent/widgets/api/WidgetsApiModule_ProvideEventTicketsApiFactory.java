/*
 * Dagger factory that supplies WidgetsApi. get delegates to provideInstance, which pulls a
 * CoreGalroTroApi from its provider and passes it to WidgetsApiModule.provideEventTicketsApi
 * through proxyProvideEventTicketsApi. A null result from the module method is turned into an
 * error by Preconditions.checkNotNull.
 */
package com.galrotro.android.dayofevent.widgets.api;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WidgetsApiModule_ProvideEventTicketsApiFactory implements Factory<WidgetsApi> {
  private final WidgetsApiModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  public WidgetsApiModule_ProvideEventTicketsApiFactory(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WidgetsApi get() {
    return provideInstance(module, apiProvider);
  }

  public static WidgetsApi provideInstance(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    // The api provider is resolved on each call, not when the factory is built.
    return proxyProvideEventTicketsApi(module, apiProvider.get());
  }

  public static WidgetsApiModule_ProvideEventTicketsApiFactory create(WidgetsApiModule module,
      Provider<CoreGalroTroApi> apiProvider) {
    return new WidgetsApiModule_ProvideEventTicketsApiFactory(module, apiProvider);
  }

  public static WidgetsApi proxyProvideEventTicketsApi(WidgetsApiModule instance,
      CoreGalroTroApi api) {
    // If the module returns null, this throws with the given message instead of passing null to
    // the caller.
    return Preconditions.checkNotNull(
        instance.provideEventTicketsApi(api),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
