/*
 * Supplies a DayOfEventCachePurger built by the module's provideEventTicketPurger from an
 * EventTicketsRepository. get() resolves the repository through provideInstance and passes it to
 * proxyProvideEventTicketPurger, which calls the module and rejects null. Because the repository
 * provider is resolved on every get(), each purger is handed whatever repository that provider
 * yields at the time.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  /**
   * The only dependency; it is not called when the factory is built, only when a purger is
   * requested.
   */
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory(
      DayOfEventRepositoryModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideInstance(module, eventTicketsRepositoryProvider);
  }

  public static DayOfEventCachePurger provideInstance(DayOfEventRepositoryModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return proxyProvideEventTicketPurger(module, eventTicketsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory create(
      DayOfEventRepositoryModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory(module, eventTicketsRepositoryProvider);
  }

  public static DayOfEventCachePurger proxyProvideEventTicketPurger(
      DayOfEventRepositoryModule module, EventTicketsRepository eventTicketsRepository) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a purger is never null.
    return Preconditions.checkNotNull(module.provideEventTicketPurger(eventTicketsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
