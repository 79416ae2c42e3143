/*
 * Fills the three dependency fields of an EventTicketsImageBackgroundCustomTicketsNoParallaxView
 * after the view exists, following Dagger's MembersInjector contract. The constructor, or create,
 * only stores one Provider per dependency. injectMembers reads a value from each provider at call
 * time and passes it to the matching static inject method, which assigns the view's field
 * directly. The static methods can also be called on their own to set a single field.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<PicassoCompat> picassoProvider;
  private final Provider<CrashReporter> crashReporterProvider;

  public EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<PicassoCompat> picassoProvider, Provider<CrashReporter> crashReporterProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.picassoProvider = picassoProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> create(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<PicassoCompat> picassoProvider, Provider<CrashReporter> crashReporterProvider) {
    return new EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector(rxSchedulerFactoryProvider, picassoProvider, crashReporterProvider);
  }

  @Override
  public void injectMembers(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
    // The fields are set in a fixed order: the scheduler factory, then the image loader, then the
    // crash reporter. Each provider is asked once per injectMembers call, so whether repeated
    // injection reuses an instance depends on the provider's scope.
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  public static void injectRxSchedulerFactory(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      RxSchedulerFactory rxSchedulerFactory) {
    // The value is assigned straight to the field, so that field cannot be private in the view.
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectPicasso(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectCrashReporter(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
