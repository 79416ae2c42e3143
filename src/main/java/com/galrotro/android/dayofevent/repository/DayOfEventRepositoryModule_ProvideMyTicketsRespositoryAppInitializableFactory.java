/*
 * Exposes the MyTicketsRepository as an AppInitializable by passing it to the module's
 * provideMyTicketsRespositoryAppInitializable method. get resolves the repository provider through
 * provideInstance. It then calls proxyProvideMyTicketsRespositoryAppInitializable, which rejects a
 * null result. This factory creates no repository itself and asks the provider for one on every
 * call.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory implements Factory<AppInitializable> {
  private final DayOfEventRepositoryModule module;

  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory(
      DayOfEventRepositoryModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
  }

  @Override
  public AppInitializable get() {
    return provideInstance(module, myTicketsRepositoryProvider);
  }

  public static AppInitializable provideInstance(DayOfEventRepositoryModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    // An AppInitializable can only be produced once a repository has been obtained. An exception
    // from the repository provider propagates, and the module method is then not called.
    return proxyProvideMyTicketsRespositoryAppInitializable(module, myTicketsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory create(
      DayOfEventRepositoryModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory(module, myTicketsRepositoryProvider);
  }

  public static AppInitializable proxyProvideMyTicketsRespositoryAppInitializable(
      DayOfEventRepositoryModule instance, MyTicketsRepository myTicketsRepository) {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideMyTicketsRespositoryAppInitializable(myTicketsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
