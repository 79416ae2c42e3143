package com.galrotro.android.dayofevent.calendar;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

/**
 * Each static method writes one field directly, so those fields must stay non-private; a null
 * argument is stored as is.
 */
public final class CalendarCustomRoutingActivity_MembersInjector implements MembersInjector<CalendarCustomRoutingActivity> {
  public static void injectRxSchedulerFactory(CalendarCustomRoutingActivity instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectAuthController(CalendarCustomRoutingActivity instance,
      AuthController authController) {
    instance.authController = authController;
  }

  public static void injectRouter(CalendarCustomRoutingActivity instance, CalendarRouter router) {
    instance.router = router;
  }
}
