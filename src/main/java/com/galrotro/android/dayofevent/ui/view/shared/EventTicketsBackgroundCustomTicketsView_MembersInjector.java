package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;

import dagger.MembersInjector;

@SuppressWarnings("MissingInjectAnnotation")
public final class EventTicketsBackgroundCustomTicketsView_MembersInjector implements MembersInjector<EventTicketsBackgroundCustomTicketsView> {

  /**
   * Writes crashReporter directly, with no check; a null argument is stored unchanged.
   */
  public static void injectCrashReporter(
      EventTicketsBackgroundCustomTicketsView instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
