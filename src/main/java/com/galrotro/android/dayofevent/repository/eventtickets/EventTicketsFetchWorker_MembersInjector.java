/*
 * Dagger members injector that fills the eventTicketsRepository field of an
 * EventTicketsFetchWorker that has already been built elsewhere, using the provider given at
 * construction.
 */
package com.galrotro.android.dayofevent.repository.eventtickets;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventTicketsFetchWorker_MembersInjector
    implements MembersInjector<EventTicketsFetchWorker> {
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public EventTicketsFetchWorker_MembersInjector(Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  public static MembersInjector<EventTicketsFetchWorker> create(Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new EventTicketsFetchWorker_MembersInjector(eventTicketsRepositoryProvider);
  }

  @Override
  public void injectMembers(EventTicketsFetchWorker instance) {
    // The provider is asked for a value on every call, so each injected worker gets whatever the
    // provider's binding yields at that moment.
    injectEventTicketsRepository(instance, eventTicketsRepositoryProvider.get());
  }

  public static void injectEventTicketsRepository(EventTicketsFetchWorker instance,
      EventTicketsRepository eventTicketsRepository) {
    instance.eventTicketsRepository = eventTicketsRepository;
  }
}
