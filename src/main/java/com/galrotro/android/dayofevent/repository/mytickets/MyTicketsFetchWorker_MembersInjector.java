/*
 * Dagger members injector that assigns four dependencies to an existing MyTicketsFetchWorker: the
 * buzzfeed controller, the tickets repository, the preferences and the crash reporter. The
 * constructor, or create, stores one provider per field. injectMembers then pulls a value from
 * each provider and passes it to a matching static setter, which writes straight into the worker's
 * field. The static setters can also be called on their own to set a single field without
 * providers.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyTicketsFetchWorker_MembersInjector
    implements MembersInjector<MyTicketsFetchWorker> {
  private final Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;
  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;
  private final Provider<DayOfEventRepositoryPreferences> preferencesProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public MyTicketsFetchWorker_MembersInjector(Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider, Provider<MyTicketsRepository> myTicketsRepositoryProvider, Provider<DayOfEventRepositoryPreferences> preferencesProvider, Provider<CrashReporter> crashReporterProvider) {
    this.myTicketsBuzzfeedControllerProvider = myTicketsBuzzfeedControllerProvider;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the arguments in the same order.
   */
  public static MembersInjector<MyTicketsFetchWorker> create(Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider, Provider<MyTicketsRepository> myTicketsRepositoryProvider, Provider<DayOfEventRepositoryPreferences> preferencesProvider, Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsFetchWorker_MembersInjector(myTicketsBuzzfeedControllerProvider, myTicketsRepositoryProvider, preferencesProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(MyTicketsFetchWorker instance) {
    // Providers are queried in field declaration order, with one get per field per call. If a
    // provider throws, the fields after it stay unassigned while those before it keep their new
    // values.
    injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedControllerProvider.get());
    injectMyTicketsRepository(instance, myTicketsRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * The field is written directly with no null check, so a null argument leaves the worker's field
   * null.
   */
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
