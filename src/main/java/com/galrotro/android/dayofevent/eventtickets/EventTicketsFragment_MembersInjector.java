/*
 * Fills fourteen dependency fields of an EventTicketsFragment from matching providers. The
 * constructor and create only store the providers; injectMembers then asks each provider once and
 * passes the value to a static setter that assigns the fragment's field directly. The setters are
 * public and static, so any one of them can also be called alone to set a single field without the
 * others. Before injectMembers runs, this class has written none of the fragment's fields.
 */
package com.galrotro.android.dayofevent.eventtickets;

import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Its only state is one provider per fragment field, so one injector can fill any number of
 * fragments, each getting whatever the providers return at that moment.
 */
public final class EventTicketsFragment_MembersInjector implements MembersInjector<EventTicketsFragment> {
  /**
   * First provider asked in injectMembers, so the presenter field is set before any other.
   */
  private final Provider<EventTicketsPresenter> presenterProvider;
  private final Provider<EventTicketsAnalytics> analyticsProvider;
  private final Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider;
  /**
   * Typed as RxSchedulerFactory2, so the fragment's rxSchedulerFactory field receives that type,
   * not the RxSchedulerFactory used by the transfer-and-sell controller.
   */
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<CalendarIntegrationPresenter> calendarPresenterProvider;
  private final Provider<CalendarPreferences> calendarPreferencesProvider;
  private final Provider<CalendarRouter> calendarRouterProvider;
  private final Provider<CalendarSelectNotifier> calendarSelectNotifierProvider;
  private final Provider<CustomTabsController> customTabsControllerProvider;
  private final Provider<MapWidgetController> mapWidgetControllerProvider;
  private final Provider<MapWidgetLocationClient> locationClientProvider;
  private final Provider<TranslationUpdater> sensorTranslationUpdaterProvider;
  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;
  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  /**
   * Stores the providers without calling them, so building the injector creates none of the
   * dependencies; all fourteen are resolved only inside injectMembers.
   */
  public EventTicketsFragment_MembersInjector(Provider<EventTicketsPresenter> presenterProvider, Provider<EventTicketsAnalytics> analyticsProvider, Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<CalendarIntegrationPresenter> calendarPresenterProvider, Provider<CalendarPreferences> calendarPreferencesProvider, Provider<CalendarRouter> calendarRouterProvider, Provider<CalendarSelectNotifier> calendarSelectNotifierProvider, Provider<CustomTabsController> customTabsControllerProvider, Provider<MapWidgetController> mapWidgetControllerProvider, Provider<MapWidgetLocationClient> locationClientProvider, Provider<TranslationUpdater> sensorTranslationUpdaterProvider, Provider<DayOfEventTracking> dayOfEventTrackingProvider, Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
    this.ticketSaleAnalyticsProvider = ticketSaleAnalyticsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPresenterProvider = calendarPresenterProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.calendarRouterProvider = calendarRouterProvider;
    this.calendarSelectNotifierProvider = calendarSelectNotifierProvider;
    this.customTabsControllerProvider = customTabsControllerProvider;
    this.mapWidgetControllerProvider = mapWidgetControllerProvider;
    this.locationClientProvider = locationClientProvider;
    this.sensorTranslationUpdaterProvider = sensorTranslationUpdaterProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface; every provider has a distinct
   * type, so passing them in the wrong order does not compile.
   */
  public static MembersInjector<EventTicketsFragment> create(Provider<EventTicketsPresenter> presenterProvider, Provider<EventTicketsAnalytics> analyticsProvider, Provider<TicketSaleAnalytics> ticketSaleAnalyticsProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<CalendarIntegrationPresenter> calendarPresenterProvider, Provider<CalendarPreferences> calendarPreferencesProvider, Provider<CalendarRouter> calendarRouterProvider, Provider<CalendarSelectNotifier> calendarSelectNotifierProvider, Provider<CustomTabsController> customTabsControllerProvider, Provider<MapWidgetController> mapWidgetControllerProvider, Provider<MapWidgetLocationClient> locationClientProvider, Provider<TranslationUpdater> sensorTranslationUpdaterProvider, Provider<DayOfEventTracking> dayOfEventTrackingProvider, Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider) {
    return new EventTicketsFragment_MembersInjector(presenterProvider, analyticsProvider, ticketSaleAnalyticsProvider, rxSchedulerFactoryProvider, calendarPresenterProvider, calendarPreferencesProvider, calendarRouterProvider, calendarSelectNotifierProvider, customTabsControllerProvider, mapWidgetControllerProvider, locationClientProvider, sensorTranslationUpdaterProvider, dayOfEventTrackingProvider, scheduleBrightnessHelperProvider);
  }

  /**
   * Asks each provider exactly once per call, in field order from presenter to brightness helper,
   * and assigns the result; calling it again on the same fragment overwrites all fourteen fields
   * with whatever the providers return then, which may be different objects.
   */
  @Override
  public void injectMembers(EventTicketsFragment instance) {
    // Each line runs only if the one before it returned, so a provider that throws here or further
    // down leaves every later field unset, for example the tracking and brightness helper fields.
    injectPresenter(instance, presenterProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTicketSaleAnalytics(instance, ticketSaleAnalyticsProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCalendarPresenter(instance, calendarPresenterProvider.get());
    injectCalendarPreferences(instance, calendarPreferencesProvider.get());
    injectCalendarRouter(instance, calendarRouterProvider.get());
    injectCalendarSelectNotifier(instance, calendarSelectNotifierProvider.get());
    injectCustomTabsController(instance, customTabsControllerProvider.get());
    injectMapWidgetController(instance, mapWidgetControllerProvider.get());
    injectLocationClient(instance, locationClientProvider.get());
    injectSensorTranslationUpdater(instance, sensorTranslationUpdaterProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectScheduleBrightnessHelper(instance, scheduleBrightnessHelperProvider.get());
  }

  /**
   * A plain assignment with no null check: a null presenter passed here is stored as it is.
   */
  public static void injectPresenter(EventTicketsFragment instance,
      EventTicketsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalytics(EventTicketsFragment instance,
      EventTicketsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectTicketSaleAnalytics(EventTicketsFragment instance,
      TicketSaleAnalytics ticketSaleAnalytics) {
    instance.ticketSaleAnalytics = ticketSaleAnalytics;
  }

  /**
   * The parameter type matches the provider above, so only an RxSchedulerFactory2 can be placed in
   * this field.
   */
  public static void injectRxSchedulerFactory(EventTicketsFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Like every setter in this class, this only stores the reference; nothing is attached to,
   * registered with or started on the fragment here.
   */
  public static void injectCalendarPresenter(EventTicketsFragment instance,
      CalendarIntegrationPresenter calendarPresenter) {
    instance.calendarPresenter = calendarPresenter;
  }

  public static void injectCalendarPreferences(EventTicketsFragment instance,
      CalendarPreferences calendarPreferences) {
    instance.calendarPreferences = calendarPreferences;
  }

  public static void injectCalendarRouter(EventTicketsFragment instance,
      CalendarRouter calendarRouter) {
    instance.calendarRouter = calendarRouter;
  }

  public static void injectCalendarSelectNotifier(EventTicketsFragment instance,
      CalendarSelectNotifier calendarSelectNotifier) {
    instance.calendarSelectNotifier = calendarSelectNotifier;
  }

  public static void injectCustomTabsController(EventTicketsFragment instance,
      CustomTabsController customTabsController) {
    instance.customTabsController = customTabsController;
  }

  public static void injectMapWidgetController(EventTicketsFragment instance,
      MapWidgetController mapWidgetController) {
    instance.mapWidgetController = mapWidgetController;
  }

  /**
   * The location client and the map widget controller come from two separate providers, so the
   * fragment gets whatever each returns, with no link between them made here.
   */
  public static void injectLocationClient(EventTicketsFragment instance,
      MapWidgetLocationClient locationClient) {
    instance.locationClient = locationClient;
  }

  public static void injectSensorTranslationUpdater(EventTicketsFragment instance,
      TranslationUpdater sensorTranslationUpdater) {
    // The field takes the sensor package's TranslationUpdater, and, like the other setters, it can
    // be called on its own to replace just this one field.
    instance.sensorTranslationUpdater = sensorTranslationUpdater;
  }

  public static void injectDayOfEventTracking(EventTicketsFragment instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  /**
   * Last setter called by injectMembers; once it returns in that sequence, every earlier field has
   * been set in the same call.
   */
  public static void injectScheduleBrightnessHelper(EventTicketsFragment instance,
      ScheduleBrightnessHelper scheduleBrightnessHelper) {
    instance.scheduleBrightnessHelper = scheduleBrightnessHelper;
  }
}
