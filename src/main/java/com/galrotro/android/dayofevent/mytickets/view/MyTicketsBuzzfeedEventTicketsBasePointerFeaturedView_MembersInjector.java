/*
 * Dagger members injector that fills the crashReporter field of a
 * MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView. injectMembers asks the provider for a
 * CrashReporter each time it runs and hands it to the static injectCrashReporter. Callers can also
 * call injectCrashReporter directly with an instance they already hold.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.galrotro.android.contract.CrashReporter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns crashReporter straight into the view's field, so that field cannot be private to the view.
 */
public final class MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView> create(Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector(crashReporterProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance) {
    // A new get per injection; whether views share one CrashReporter depends on how the provider
    // is bound.
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectCrashReporter(MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
