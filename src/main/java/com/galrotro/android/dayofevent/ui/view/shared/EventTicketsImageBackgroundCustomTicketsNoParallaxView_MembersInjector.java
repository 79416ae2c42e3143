package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Each static method writes one field of the view directly, so those fields must be visible to
 * this package.
 */
public final class EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundCustomTicketsNoParallaxView> {
  /**
   * The value is stored as given, with no null check. The three injections are independent and can
   * run in any order.
   */
  public static void injectRxSchedulerFactory(
      EventTicketsImageBackgroundCustomTicketsNoParallaxView instance,
      RxSchedulerFactory rxSchedulerFactory) {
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
