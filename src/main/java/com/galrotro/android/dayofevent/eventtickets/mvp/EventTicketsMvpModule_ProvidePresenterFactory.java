/*
 * Supplies EventTicketsPresenter instances to Dagger by taking one value from each of fourteen
 * dependency providers and handing them to the module's providePresenter method. A call to get()
 * runs through provideInstance, which resolves the providers, and then through
 * proxyProvidePresenter, which calls the module and rejects a null result. create is the static
 * way to build the factory. The two static builder methods also let a caller that already holds
 * the module and providers, or the resolved values, build a presenter without a factory instance.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.sale.MarketplaceController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds only the module and the providers and keeps no presenter, so whether repeated get() calls
 * share one instance depends on what providePresenter returns.
 */
public final class EventTicketsMvpModule_ProvidePresenterFactory implements
        Factory<EventTicketsPresenter> {
  /**
   * Module whose providePresenter method does the actual construction; it is called again on every
   * get().
   */
  private final EventTicketsMvpModule module;

  /**
   * Providers are kept unresolved, so constructing the factory asks no provider for a value; each
   * one is resolved only when get() runs.
   */
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider;

  private final Provider<MarketplaceController> marketplaceControllerProvider;

  private final Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider;

  private final Provider<LocationController> locationControllerProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<WeatherAttribution> weatherAttributionProvider;

  private final Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Stores each argument as given, with no null checks; a null provider or module only shows up as
   * a NullPointerException once get() uses it.
   */
  public EventTicketsMvpModule_ProvidePresenterFactory(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // Assignment order does not matter here, since nothing is resolved until get().
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.eventTicketAnalyticsProvider = eventTicketAnalyticsProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.transferSellControllerProvider = transferSellControllerProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.googlePayPassesRepositoryProvider = googlePayPassesRepositoryProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.weatherAttributionProvider = weatherAttributionProvider;
    this.scheduleBrightnessHelperProvider = scheduleBrightnessHelperProvider;
    this.loggerProvider = loggerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Each call asks every provider for a value again and calls providePresenter again, rather than
   * reusing a result from an earlier call.
   */
  @Override
  public EventTicketsPresenter get() {
    // Passes the stored fields in the same order as provideInstance's parameters, so each provider
    // reaches the slot of its own type.
    return provideInstance(module, eventTicketsRepositoryProvider, eventTicketAnalyticsProvider, pdfRepositoryProvider, widgetsRepositoryProvider, dayOfEventNavigatorProvider, transferSellControllerProvider, marketplaceControllerProvider, googlePayPassesRepositoryProvider, locationControllerProvider, networkStatusServiceProvider, weatherAttributionProvider, scheduleBrightnessHelperProvider, loggerProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Static, so a caller holding the module and providers can build a presenter without keeping a
   * factory object; the resolution rules are the same as for get().
   */
  public static EventTicketsPresenter provideInstance(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    // Java evaluates these fourteen get() calls left to right, so the repository provider is asked
    // first and the scheduler factory provider last. If one of them throws, the later providers
    // are not called and no presenter is built.
    return proxyProvidePresenter(module, eventTicketsRepositoryProvider.get(), eventTicketAnalyticsProvider.get(), pdfRepositoryProvider.get(), widgetsRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), transferSellControllerProvider.get(), marketplaceControllerProvider.get(), googlePayPassesRepositoryProvider.get(), locationControllerProvider.get(), networkStatusServiceProvider.get(), weatherAttributionProvider.get(), scheduleBrightnessHelperProvider.get(), loggerProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that passes every argument through unchanged and in the
   * same order. Like the constructor, it resolves nothing.
   */
  public static EventTicketsMvpModule_ProvidePresenterFactory create(EventTicketsMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<EventTicketsAnalytics> eventTicketAnalyticsProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<WidgetsRepository> widgetsRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<EventTicketsTransferSellControllerImpl> transferSellControllerProvider,
      Provider<MarketplaceController> marketplaceControllerProvider,
      Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider,
      Provider<LocationController> locationControllerProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<WeatherAttribution> weatherAttributionProvider,
      Provider<ScheduleBrightnessHelper> scheduleBrightnessHelperProvider,
      Provider<Logger> loggerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new EventTicketsMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, eventTicketAnalyticsProvider, pdfRepositoryProvider, widgetsRepositoryProvider, dayOfEventNavigatorProvider, transferSellControllerProvider, marketplaceControllerProvider, googlePayPassesRepositoryProvider, locationControllerProvider, networkStatusServiceProvider, weatherAttributionProvider, scheduleBrightnessHelperProvider, loggerProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Takes values that are already resolved, so a caller that holds the dependencies directly can
   * build a presenter without Provider wrappers. A null instance throws NullPointerException at
   * the providePresenter call.
   */
  public static EventTicketsPresenter proxyProvidePresenter(EventTicketsMvpModule instance,
      EventTicketsRepository eventTicketsRepository, EventTicketsAnalytics eventTicketsAnalytics,
      PdfRepository pdfRepository, WidgetsRepository widgetsRepository,
      DayOfEventNavigator dayOfEventNavigator,
      EventTicketsTransferSellControllerImpl transferSellController,
      MarketplaceController marketplaceController,
      GooglePayPassesRepository googlePayPassesRepository, LocationController locationController,
      NetworkStatusService networkStatusService, WeatherAttribution weatherAttribution,
      ScheduleBrightnessHelper scheduleBrightnessHelper, Logger logger,
      RxSchedulerFactory2 rxSchedulerFactory) {
    // checkNotNull throws a NullPointerException with this message when providePresenter returns
    // null, so a caller of get() never receives a null presenter. A non-null result is returned as
    // is.
    return Preconditions.checkNotNull(instance.providePresenter(eventTicketsRepository, eventTicketsAnalytics, pdfRepository, widgetsRepository, dayOfEventNavigator, transferSellController, marketplaceController, googlePayPassesRepository, locationController, networkStatusService, weatherAttribution, scheduleBrightnessHelper, logger, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
