package com.galrotro.android.dayofevent.repository.mytickets;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;

import dagger.MembersInjector;

/**
 * Each static method writes one worker field and checks nothing. A null argument is stored as
 * null, and a field that is never injected keeps its default. The four calls are independent, so
 * their order does not matter.
 */
public final class MyTicketsFetchWorker_MembersInjector
    implements MembersInjector<MyTicketsFetchWorker> {
  public static void injectMyTicketsBuzzfeedController(MyTicketsFetchWorker instance,
      MyTicketsBuzzfeedController myTicketsBuzzfeedController) {
    instance.myTicketsBuzzfeedController = myTicketsBuzzfeedController;
  }

  public static void injectMyTicketsRepository(MyTicketsFetchWorker instance,
      MyTicketsRepository myTicketsRepository) {
    instance.myTicketsRepository = myTicketsRepository;
  }

  public static void injectPreferences(MyTicketsFetchWorker instance,
      DayOfEventRepositoryPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCrashReporter(MyTicketsFetchWorker instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
