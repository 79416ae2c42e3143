/*
 * Builds a GalroTroUserAutocomplete for Dagger: get() pulls the API, network status and scheduler
 * factory from their providers, passes them to SocialModule, then rejects a null result.
 */
package com.galrotro.android.social;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GalroTroUserAutocomplete to Dagger by handing three provided dependencies to
 * SocialModule.
 */
public final class SocialModule_ProvideGalroTroAutocompleteFactory implements Factory<GalroTroUserAutocomplete> {
  /**
   * Module whose provideGalroTroAutocomplete method actually builds the instance.
   */
  private final SocialModule module;

  private final Provider<CoreGalroTroApi> apiProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  public SocialModule_ProvideGalroTroAutocompleteFactory(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.statusProvider = statusProvider;
    this.schedProvider = schedProvider;
  }

  @Override
  public GalroTroUserAutocomplete get() {
    // No caching: each call resolves the three providers again and asks the module for a new
    // result.
    return provideInstance(module, apiProvider, statusProvider, schedProvider);
  }

  public static GalroTroUserAutocomplete provideInstance(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    // Providers are read in parameter order: API, network status, then the scheduler factory.
    return proxyProvideGalroTroAutocomplete(module, apiProvider.get(), statusProvider.get(), schedProvider.get());
  }

  public static SocialModule_ProvideGalroTroAutocompleteFactory create(SocialModule module,
      Provider<CoreGalroTroApi> apiProvider, Provider<NetworkStatusService> statusProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    // Only stores the module and providers; nothing is resolved until get() is called.
    return new SocialModule_ProvideGalroTroAutocompleteFactory(module, apiProvider, statusProvider, schedProvider);
  }

  public static GalroTroUserAutocomplete proxyProvideGalroTroAutocomplete(SocialModule instance,
      CoreGalroTroApi api, NetworkStatusService status, RxSchedulerFactory sched) {
    // A null from the module method throws NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideGalroTroAutocomplete(api, status, sched), "Cannot return null from a non-@Nullable @Provides method");
  }
}
