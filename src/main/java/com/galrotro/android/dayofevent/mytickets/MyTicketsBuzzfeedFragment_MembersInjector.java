/*
 * Fills eight fields of a MyTicketsBuzzfeedFragment from providers captured at construction:
 * presenter, analytics, Rx scheduler factory, router, feature delegate, navigator, auth login
 * controller and crash reporter. injectMembers resolves each provider once and assigns its value
 * through the matching static inject method. Each static setter can also be called alone to set a
 * single field. The fragment's fields are assigned directly from this class, so by Java's rules
 * they must be non-private and non-final.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragment_MembersInjector implements MembersInjector<MyTicketsBuzzfeedFragment> {
  /**
   * Nothing here checks for null. With a null instance, the presenter provider is still resolved
   * and then the first assignment throws. A provider that returns null leaves that field null.
   */
  @Override
  public void injectMembers(MyTicketsBuzzfeedFragment instance) {
    // Fields are set in a fixed order, presenter first and crash reporter last; if a provider
    // throws partway, the fields already set keep their new values and the rest keep their old
    // ones.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectFeatureDelegate(instance, featureDelegateProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Being static, this sets the presenter without an injector instance; the value overwrites
   * whatever the field held before.
   */
  public static void injectPresenter(MyTicketsBuzzfeedFragment instance,
      MyTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(MyTicketsBuzzfeedFragment instance,
      MyTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxSchedulerFactory(MyTicketsBuzzfeedFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Sets only the router field; nothing else in the fragment is touched.
   */
  public static void injectRouter(MyTicketsBuzzfeedFragment instance, MyTicketsRouter router) {
    instance.router = router;
  }

  public static void injectFeatureDelegate(MyTicketsBuzzfeedFragment instance,
      MyTicketsFeatureDelegate featureDelegate) {
    instance.featureDelegate = featureDelegate;
  }

  public static void injectNavigator(MyTicketsBuzzfeedFragment instance,
      DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAuthLoginController(MyTicketsBuzzfeedFragment instance,
      DayOfEventCompatAuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  /**
   * Last of the setters that injectMembers calls, so the crash reporter is assigned only after all
   * the other fields are set.
   */
  public static void injectCrashReporter(MyTicketsBuzzfeedFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  /**
   * The providers are read only in injectMembers, and each call resolves all eight again, so
   * injecting the same fragment twice may replace its fields with different objects.
   */
  private final Provider<MyTicketsPresenter> presenterProvider;

  private final Provider<MyTicketsAnalytics> analyticsProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<MyTicketsRouter> routerProvider;

  private final Provider<MyTicketsFeatureDelegate> featureDelegateProvider;

  private final Provider<DayOfEventNavigator> navigatorProvider;

  private final Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Each parameter has a distinct Provider type, so passing them in the wrong order fails to
   * compile rather than wiring the wrong dependency.
   */
  public MyTicketsBuzzfeedFragment_MembersInjector(Provider<MyTicketsPresenter> presenterProvider,
      Provider<MyTicketsAnalytics> analyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<MyTicketsRouter> routerProvider,
      Provider<MyTicketsFeatureDelegate> featureDelegateProvider,
      Provider<DayOfEventNavigator> navigatorProvider,
      Provider<DayOfEventCompatAuthLoginController> authLoginControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.routerProvider = routerProvider;
    this.featureDelegateProvider = featureDelegateProvider;
    this.navigatorProvider = navigatorProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }
}
