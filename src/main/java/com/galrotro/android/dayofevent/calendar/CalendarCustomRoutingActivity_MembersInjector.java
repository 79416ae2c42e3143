/*
 * Fills three fields of a CalendarCustomRoutingActivity: its scheduler factory, auth controller
 * and router. injectMembers takes one value from each stored provider, in that order, and passes
 * it to a static setter that assigns the activity's field directly. The static setters can also be
 * called on their own to set a single field from a value already in hand. The injector keeps only
 * providers and no activity, so one injector can serve many activities.
 */
package com.galrotro.android.dayofevent.calendar;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class CalendarCustomRoutingActivity_MembersInjector implements MembersInjector<CalendarCustomRoutingActivity> {
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<CalendarRouter> routerProvider;

  /**
   * The providers are only stored here, and nothing is fetched from them until injectMembers runs.
   */
  public CalendarCustomRoutingActivity_MembersInjector(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<AuthController> authControllerProvider, Provider<CalendarRouter> routerProvider) {
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<CalendarCustomRoutingActivity> create(Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<AuthController> authControllerProvider, Provider<CalendarRouter> routerProvider) {
    return new CalendarCustomRoutingActivity_MembersInjector(rxSchedulerFactoryProvider, authControllerProvider, routerProvider);
  }

  @Override
  public void injectMembers(CalendarCustomRoutingActivity instance) {
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectRxSchedulerFactory(CalendarCustomRoutingActivity instance,
      RxSchedulerFactory rxSchedulerFactory) {
    // Plain field assignment, so any value already in the field is overwritten, and a null
    // argument is stored as null.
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
