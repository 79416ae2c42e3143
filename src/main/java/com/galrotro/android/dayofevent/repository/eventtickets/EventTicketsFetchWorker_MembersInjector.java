package com.galrotro.android.dayofevent.repository.eventtickets;

import dagger.MembersInjector;

/**
 * Sets the worker's repository by direct field write with no null check.
 */
public final class EventTicketsFetchWorker_MembersInjector
    implements MembersInjector<EventTicketsFetchWorker> {
  public static void injectEventTicketsRepository(EventTicketsFetchWorker instance,
      EventTicketsRepository eventTicketsRepository) {
    // A plain field write, so the field cannot be private or final.
    instance.eventTicketsRepository = eventTicketsRepository;
  }
}
