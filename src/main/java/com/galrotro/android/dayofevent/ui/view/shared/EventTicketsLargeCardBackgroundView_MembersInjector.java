/*
 * Injects a CrashReporter and a PicassoCompat image loader into an
 * EventTicketsLargeCardBackgroundView using Dagger's MembersInjector contract. Both providers are
 * captured at construction but read only when injectMembers runs, and each yields one value per
 * call.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventTicketsLargeCardBackgroundView_MembersInjector implements MembersInjector<EventTicketsLargeCardBackgroundView> {
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsLargeCardBackgroundView_MembersInjector(Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider) {
    this.crashReporterProvider = crashReporterProvider;
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsLargeCardBackgroundView> create(Provider<CrashReporter> crashReporterProvider, Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsLargeCardBackgroundView_MembersInjector(crashReporterProvider, picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsLargeCardBackgroundView instance) {
    // The crash reporter is assigned before the image loader. Each static method writes one view
    // field directly and can also be used on its own.
    injectCrashReporter(instance, crashReporterProvider.get());
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectCrashReporter(EventTicketsLargeCardBackgroundView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectPicasso(EventTicketsLargeCardBackgroundView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
