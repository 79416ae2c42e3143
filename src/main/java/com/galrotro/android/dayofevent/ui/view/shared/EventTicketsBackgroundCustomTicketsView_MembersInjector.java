/*
 * Fills the crashReporter field of an EventTicketsBackgroundCustomTicketsView. injectMembers
 * fetches the value from the provider and passes it to the static injectCrashReporter, which can
 * also be called alone.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings("MissingInjectAnnotation")
public final class EventTicketsBackgroundCustomTicketsView_MembersInjector implements MembersInjector<EventTicketsBackgroundCustomTicketsView> {
  private final Provider<CrashReporter> crashReporterProvider;

  public EventTicketsBackgroundCustomTicketsView_MembersInjector(Provider<CrashReporter> crashReporterProvider) {
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<EventTicketsBackgroundCustomTicketsView> create(Provider<CrashReporter> crashReporterProvider) {
    return new EventTicketsBackgroundCustomTicketsView_MembersInjector(crashReporterProvider);
  }

  /**
   * The provider is asked on every call, so each view gets whatever that provider returns then.
   */
  @Override
  public void injectMembers(EventTicketsBackgroundCustomTicketsView instance) {
    injectCrashReporter(instance, crashReporterProvider.get());
  }


  public static void injectCrashReporter(
      EventTicketsBackgroundCustomTicketsView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
