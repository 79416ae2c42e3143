/*
 * Supplies a GooglePayPassesRepository by passing a GooglePayPassesApi and an RxSchedulerFactory2
 * to the module's provideGooglePayPassesRepository method. Its get() resolves both providers
 * itself and calls proxyProvideGooglePayPassesRepository directly, with no provideInstance step in
 * between.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory implements Factory<GooglePayPassesRepository> {
  private final DayOfEventRepositoryModule module;

  private final Provider<GooglePayPassesApi> googlePayPassesApiProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<GooglePayPassesApi> googlePayPassesApiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.module = module;
    this.googlePayPassesApiProvider = googlePayPassesApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public GooglePayPassesRepository get() {
    // The API provider is resolved before the scheduler factory provider, and each is resolved
    // once per get() call.
    return proxyProvideGooglePayPassesRepository(module, googlePayPassesApiProvider.get(), rxSchedulerFactoryProvider.get());
  }

  public static GooglePayPassesRepository proxyProvideGooglePayPassesRepository(
      DayOfEventRepositoryModule module, GooglePayPassesApi googlePayPassesApi,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGooglePayPassesRepository(googlePayPassesApi, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
