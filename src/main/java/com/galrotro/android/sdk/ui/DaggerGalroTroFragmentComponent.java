/*
 * Wires the dependencies of SDK fragments on top of a GalroTroSdkSingletonComponent.
 * Builder.build() fills in default modules, insists that the singleton component was supplied, and
 * then constructs this component, whose initialize only links provider objects together. Fragments
 * are filled either through the inject methods here or through per-screen subcomponents. Those
 * subcomponents are inner classes that read this instance's provider fields, so the navigator,
 * RxBinder, custom-tab controller, brightness helper and map location client each resolve to one
 * object per outer component. Each subcomponent caches its own presenters and controllers from its
 * first injection, while plain singleton bindings are fetched again and null-checked on every
 * request.
 */
package com.galrotro.android.sdk.ui;

import android.content.Context;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_ChromeCustomTabControllerFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_ProvideDayOfEventNavigatorFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_ProvideLocationClientFactory;
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule_ProvideScheduleBrightnessHelperFactory;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment;
import com.galrotro.android.dayofevent.calendar.CalendarPickerFragment_MembersInjector;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule;
import com.galrotro.android.dayofevent.calendar.data.CalendarAddMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.contactsupport.ContactSupportSelectActionFragment;
import com.galrotro.android.dayofevent.contactsupport.ContactSupportSelectActionFragment_MembersInjector;
import com.galrotro.android.dayofevent.contactsupport.ContactSupportSelectOptionFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentComponent;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory;
import com.galrotro.android.dayofevent.eventtickets.EventTicketsFragment_MembersInjector;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.eventtickets.mvp.EventTicketsPresenter;
import com.galrotro.android.dayofevent.eventtickets.transfersell.EventTicketsTransferSellControllerImpl;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentComponent;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory;
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.mytickets.mvp.MyTicketsPresenter;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment;
import com.galrotro.android.dayofevent.orderstatus.BaseOrderStatusDetailsDialogFragment_MembersInjector;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragmentComponent;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragmentComponent;
import com.galrotro.android.dayofevent.ticketscreenshot.TicketScreenshotFragment_MembersInjector;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotMvpModule_ProvidePresenterFactory;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.galrotro.android.dayofevent.transfer.PayoutMethodController;
import com.galrotro.android.dayofevent.transfer.TransferFragment;
import com.galrotro.android.dayofevent.transfer.TransferFragmentComponent;
import com.galrotro.android.dayofevent.transfer.TransferFragmentModule;
import com.galrotro.android.dayofevent.transfer.TransferFragmentModule_ProvidePayoutMethodControllerFactory;
import com.galrotro.android.dayofevent.transfer.TransferFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentComponent;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptPaymentMethodsPresenter;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.fragment.TicketScreenFragment_MembersInjector;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetController;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetInteractor;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetControllerFactory;
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetModule_ProvideMapWidgetInteractorFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsApi;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory;
import com.galrotro.android.dayofevent.widgets.directions.google.GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory;
import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment;
import com.galrotro.android.dayofevent.widgets.genericlist.fragment.GenericListFragment_MembersInjector;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent;
import com.galrotro.android.sdk.ui.dagger.SdkFragmentModule;
import com.galrotro.android.sdk.ui.dagger.SdkFragmentModule_ProvideBinderTrackerFactory;
import com.galrotro.android.sdk.ui.dagger.SdkFragmentModule_ProvideRxBinderFactory;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This component injects SDK fragments and hands out their subcomponents. Most bindings are
 * forwarded to the GalroTroSdkSingletonComponent on every request. The few wrapped in DoubleCheck
 * are created once per instance of this class and shared by every fragment and subcomponent it
 * serves.
 */
public final class DaggerGalroTroFragmentComponent implements GalroTroFragmentComponent {
  /**
   * Read directly by every inject method instead of through the Provider fields. It is assigned in
   * the constructor before initialize runs, so it is already set whenever an injection happens;
   * build() has made sure the value is non-null.
   */
  private GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

  /**
   * Uncached forwarder to rxSchedulerFactory(). It feeds the RxBinder factory and the presenter
   * and controller factories of several subcomponents. Fragments that take this scheduler type
   * call the singleton component themselves rather than going through this field.
   */
  private Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * Uncached forwarder to logger(). It feeds the binder tracker and several subcomponent
   * controllers and presenters. The logger member set on each fragment comes from a direct
   * logger() call, which reaches the same singleton method.
   */
  private Provider<Logger> loggerProvider;

  /**
   * Cached per outer component. The tracker is built on the first RxBinder request, and in this
   * class only the RxBinder factory in initialize reads it.
   */
  private Provider<RxBinder.BinderTracker> provideBinderTrackerProvider;

  /**
   * One RxBinder per outer component. The same object is set on every TicketSaleFragment,
   * TransferFragment and TransferAcceptFragment injected through this component or its
   * subcomponents.
   */
  private Provider<RxBinder> provideRxBinderProvider;

  /**
   * Uncached forwarder that the navigator factory in initialize reads. Once the navigator is
   * cached, that factory is not invoked again through this component.
   */
  private Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider;

  /**
   * The single DayOfEventNavigator of this outer component. It reaches fragments directly and also
   * reaches the presenters in every subcomponent. As a result, a fragment and the presenter
   * injected into it hold the same navigator.
   */
  private Provider<DayOfEventNavigator> provideDayOfEventNavigatorProvider;

  /**
   * Uncached forwarder to context(). The custom-tab controller factory and the directions OkHttp
   * factory of the EventTickets subcomponent read it.
   */
  private Provider<Context> contextProvider;

  /**
   * One custom-tab controller per outer component. It is shared by
   * BaseOrderStatusDetailsDialogFragment, GenericListFragment, GalroTroFragment and
   * EventTicketsFragment instances.
   */
  private Provider<CustomTabsController> chromeCustomTabControllerProvider;

  /**
   * Read only by the MyTicketsBuzzfeed presenter factory. A new lookup is made each time that
   * factory requests it, which happens once per MyTickets subcomponent because the presenter is
   * cached there.
   */
  private Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  /**
   * Read only by the MyTicketsBuzzfeed presenter factory. It is forwarded uncached, like the
   * repository above.
   */
  private Provider<MyTicketsBuzzfeedController> myTicketsBuzzfeedControllerProvider;

  /**
   * Uncached forwarder with three consumers: the MyTickets presenter, the EventTickets presenter
   * and the map widget controller.
   */
  private Provider<NetworkStatusService> networkStatusServiceProvider;

  /**
   * Feeds the ingestions controller and the transfer-accept controller of the MyTickets
   * subcomponent, as well as the transfer-sell controller of the EventTickets subcomponent.
   */
  private Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  /**
   * Only the ingestions controller factory reads this provider. Fragments that hold a crash
   * reporter call crashReporter() on the singleton component directly.
   */
  private Provider<CrashReporter> crashReporterProvider;

  /**
   * Read only by the MyTickets prompts controller factory.
   */
  private Provider<MyTicketsPromptControllerAnalytics> myTicketsPromptControllerAnalyticsProvider;

  /**
   * Read only by the MyTickets prompts controller factory, together with the prompt analytics
   * above.
   */
  private Provider<DayOfEventCompatPromptClient> dayOfEventCompatPromptClientProvider;

  /**
   * Read only by the MyTickets transfer-accept controller factory.
   */
  private Provider<TransferAcceptDeclineAnalytics> transferAcceptDeclineAnalyticsProvider;

  /**
   * Feeds the transfer-accept controller of the MyTickets subcomponent and the transfer-sell
   * controller of the EventTickets subcomponent. Fragment auth members are filled by direct calls
   * to the same singleton method.
   */
  private Provider<DayOfEventCompatAuthLoginController> dayOfEventCompatAuthLoginControllerProvider;

  /**
   * Forwards authController(), a different singleton method from
   * dayOfEventCompatAuthLoginController(). It feeds the MyTickets presenter and the TransferAccept
   * payment-methods presenter.
   */
  private Provider<AuthController> authControllerProvider;

  /**
   * Feeds the MyTickets presenter. TransferAcceptFragment receives the notifier by calling the
   * singleton method directly.
   */
  private Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  /**
   * Read only by the MyTickets presenter factory.
   */
  private Provider<GalroTroTransitions> transitionsProvider;

  /**
   * Feeds the TicketsCarousel and EventTickets presenters. BaseOrderStatusDetailsDialogFragment
   * fetches the repository straight from the singleton component instead.
   */
  private Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  /**
   * Feeds the TicketsCarousel and EventTickets presenters.
   */
  private Provider<PdfRepository> pdfRepositoryProvider;

  /**
   * Uncached forwarder to rxSchedulerFactory2(). It feeds the brightness helper, the
   * TicketScreenshot and EventTickets presenters, and the map widget controller.
   */
  private Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  /**
   * One brightness helper per outer component. The TicketsCarousel presenter, the EventTickets
   * presenter and EventTicketsFragment therefore all share it.
   */
  private Provider<ScheduleBrightnessHelper> provideScheduleBrightnessHelperProvider;

  /**
   * Supplies the ScreenshotImageCache returned by eventTicketsImageCache(). Only the
   * TicketScreenshot presenter factory reads it.
   */
  private Provider<ScreenshotImageCache> eventTicketsImageCacheProvider;

  /**
   * Feeds the EventTickets presenter. EventTicketsFragment's own analytics member calls the same
   * singleton method directly.
   */
  private Provider<EventTicketsAnalytics> eventTicketsAnalyticsProvider;

  /**
   * Read only by the EventTickets presenter factory.
   */
  private Provider<WidgetsRepository> widgetsRepositoryProvider;

  /**
   * Read only by the EventTickets transfer-sell controller factory.
   */
  private Provider<TransferCancelAnalytics> transferCancelAnalyticsProvider;

  /**
   * Feeds the EventTickets presenter. TicketSaleFragment and TransferFragment call
   * marketplaceController() directly.
   */
  private Provider<MarketplaceController> marketplaceControllerProvider;

  /**
   * Read only by the EventTickets presenter factory.
   */
  private Provider<GooglePayPassesRepository> googlePayPassesRepositoryProvider;

  /**
   * Feeds the EventTickets presenter. It is a separate binding from the MapWidgetLocationClient
   * held below.
   */
  private Provider<LocationController> locationControllerProvider;

  /**
   * Read only by the EventTickets presenter factory.
   */
  private Provider<WeatherAttribution> weatherAttributionProvider;

  /**
   * This field and the next two feed only the calendar presenter of the EventTickets subcomponent.
   */
  private Provider<CalendarStore> calendarStoreProvider;

  /**
   * EventTicketsFragment also receives calendarPreferences(), through a direct call rather than
   * through this field.
   */
  private Provider<CalendarPreferences> calendarPreferencesProvider;

  private Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider;

  /**
   * One MapWidgetLocationClient per outer component. Both the map widget controller and
   * EventTicketsFragment's own location-client member receive this same instance.
   */
  private Provider<MapWidgetLocationClient> provideLocationClientProvider;

  /**
   * Feeds the TransferAccept payment-methods presenter. TicketSaleFragment calls
   * rxPaymentMethodsStore() directly.
   */
  private Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  /**
   * Feeds the Transfer subcomponent's payout controller. TicketSaleFragment calls
   * rxPayoutMethodsStore() directly.
   */
  private Provider<RxPayoutMethodStore> rxPayoutMethodsStoreProvider;

  /**
   * Private, so instances come only from Builder.build(), after the singleton component has been
   * checked. initialize reads the builder's copy of that component, and the inject methods later
   * read this field.
   */
  private DaggerGalroTroFragmentComponent(DaggerGalroTroFragmentComponent.Builder builder) {
    this.galroTroSdkSingletonComponent = builder.galroTroSdkSingletonComponent;
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder. Components built from different builders share no cached
   * objects, because every DoubleCheck provider lives in the component instance.
   */
  public static GalroTroFragmentComponent.Builder builder() {
    return new DaggerGalroTroFragmentComponent.Builder();
  }

  /**
   * Only creates provider objects: wrappers and factories keep references and defer all work to
   * get(). No singleton method or module provide method runs here, so a null binding surfaces only
   * when it is first requested.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DaggerGalroTroFragmentComponent.Builder builder) {
    // These forwarders must be assigned before the DoubleCheck providers that take them. A factory
    // keeps the reference it is handed, so moving a dependent line above its input would pass
    // null.
    this.rxSchedulerFactoryProvider = new RxSchedulerFactoryProvider(builder.galroTroSdkSingletonComponent);
    this.loggerProvider = new LoggerProvider(builder.galroTroSdkSingletonComponent);
    // Needs loggerProvider from the line above. The tracker is created lazily on the first
    // RxBinder request and then kept for this component.
    this.provideBinderTrackerProvider = DoubleCheck.provider(SdkFragmentModule_ProvideBinderTrackerFactory.create(builder.sdkFragmentModule, loggerProvider));
    // Takes both the scheduler forwarder and the cached tracker. On the first get() the tracker is
    // resolved and then the binder is built; both stay fixed for the lifetime of this component.
    this.provideRxBinderProvider = DoubleCheck.provider(SdkFragmentModule_ProvideRxBinderFactory.create(builder.sdkFragmentModule, rxSchedulerFactoryProvider, provideBinderTrackerProvider));
    this.dayOfEventRouterContainerProvider = new DayOfEventRouterContainerProvider(builder.galroTroSdkSingletonComponent);
    // The factory runs once on the first request, reading the router container through the
    // forwarder above. After that, the cached navigator is returned.
    this.provideDayOfEventNavigatorProvider = DoubleCheck.provider(DayOfEventNavigatorHostModule_ProvideDayOfEventNavigatorFactory.create(builder.dayOfEventNavigatorHostModule, dayOfEventRouterContainerProvider));
    this.contextProvider = new ContextProvider(builder.galroTroSdkSingletonComponent);
    // Built on first use from context(). Four fragment types then receive the same controller.
    this.chromeCustomTabControllerProvider = DoubleCheck.provider(DayOfEventNavigatorHostModule_ChromeCustomTabControllerFactory.create(builder.dayOfEventNavigatorHostModule, contextProvider));
    this.myTicketsRepositoryProvider = new MyTicketsRepositoryProvider(builder.galroTroSdkSingletonComponent);
    this.myTicketsBuzzfeedControllerProvider = new MyTicketsBuzzfeedControllerProvider(builder.galroTroSdkSingletonComponent);
    this.networkStatusServiceProvider = new NetworkStatusServiceProvider(builder.galroTroSdkSingletonComponent);
    this.coreGalroTroApiProvider = new CoreGalroTroApiProvider(builder.galroTroSdkSingletonComponent);
    this.crashReporterProvider = new CrashReporterProvider(builder.galroTroSdkSingletonComponent);
    this.myTicketsPromptControllerAnalyticsProvider = new MyTicketsPromptControllerAnalyticsProvider(builder.galroTroSdkSingletonComponent);
    this.dayOfEventCompatPromptClientProvider = new DayOfEventCompatPromptClientProvider(builder.galroTroSdkSingletonComponent);
    this.transferAcceptDeclineAnalyticsProvider = new TransferAcceptDeclineAnalyticsProvider(builder.galroTroSdkSingletonComponent);
    this.dayOfEventCompatAuthLoginControllerProvider = new DayOfEventCompatAuthLoginControllerProvider(builder.galroTroSdkSingletonComponent);
    this.authControllerProvider = new AuthControllerProvider(builder.galroTroSdkSingletonComponent);
    this.dayOfEventUpdateNotifierProvider = new DayOfEventUpdateNotifierProvider(builder.galroTroSdkSingletonComponent);
    this.transitionsProvider = new TransitionsProvider(builder.galroTroSdkSingletonComponent);
    this.eventTicketsRepositoryProvider = new EventTicketsRepositoryProvider(builder.galroTroSdkSingletonComponent);
    this.pdfRepositoryProvider = new PdfRepositoryProvider(builder.galroTroSdkSingletonComponent);
    this.rxSchedulerFactory2Provider = new RxSchedulerFactory2Provider(builder.galroTroSdkSingletonComponent);
    // Must follow the assignment of rxSchedulerFactory2Provider on the previous line, because this
    // factory keeps that reference.
    this.provideScheduleBrightnessHelperProvider = DoubleCheck.provider(DayOfEventNavigatorHostModule_ProvideScheduleBrightnessHelperFactory.create(builder.dayOfEventNavigatorHostModule, rxSchedulerFactory2Provider));
    this.eventTicketsImageCacheProvider = new EventTicketsImageCacheProvider(builder.galroTroSdkSingletonComponent);
    this.eventTicketsAnalyticsProvider = new EventTicketsAnalyticsProvider(builder.galroTroSdkSingletonComponent);
    this.widgetsRepositoryProvider = new WidgetsRepositoryProvider(builder.galroTroSdkSingletonComponent);
    this.transferCancelAnalyticsProvider = new TransferCancelAnalyticsProvider(builder.galroTroSdkSingletonComponent);
    this.marketplaceControllerProvider = new MarketplaceControllerProvider(builder.galroTroSdkSingletonComponent);
    this.googlePayPassesRepositoryProvider = new GooglePayPassesRepositoryProvider(builder.galroTroSdkSingletonComponent);
    this.locationControllerProvider = new LocationControllerProvider(builder.galroTroSdkSingletonComponent);
    this.weatherAttributionProvider = new WeatherAttributionProvider(builder.galroTroSdkSingletonComponent);
    this.calendarStoreProvider = new CalendarStoreProvider(builder.galroTroSdkSingletonComponent);
    this.calendarPreferencesProvider = new CalendarPreferencesProvider(builder.galroTroSdkSingletonComponent);
    this.calendarFeatureDelegateProvider = new CalendarFeatureDelegateProvider(builder.galroTroSdkSingletonComponent);
    // This factory takes only the module, with no other dependency. The client is created on first
    // request and cached for this component.
    this.provideLocationClientProvider = DoubleCheck.provider(DayOfEventNavigatorHostModule_ProvideLocationClientFactory.create(builder.dayOfEventNavigatorHostModule));
    this.rxPaymentMethodsStoreProvider = new RxPaymentMethodsStoreProvider(builder.galroTroSdkSingletonComponent);
    this.rxPayoutMethodsStoreProvider = new RxPayoutMethodsStoreProvider(builder.galroTroSdkSingletonComponent);
  }

  /**
   * Each call yields a new builder and, after build(), a new subcomponent with its own presenter
   * cache. Fragments injected through one built subcomponent share its presenter; fragments
   * injected through separately built subcomponents do not.
   */
  @Override
  public TicketsCarouselFragmentComponent.Builder ticketsCarouselFragmentComponentBuilder() {
    return new TicketsCarouselFragmentComponentBuilder();
  }

  /**
   * Same pattern: each built subcomponent owns its own cached screenshot presenter.
   */
  @Override
  public TicketScreenshotFragmentComponent.Builder ticketScreenShotFragmentComponentBuilder() {
    return new TicketScreenshotFragmentComponentBuilder();
  }

  /**
   * Each built subcomponent owns its presenters, its transfer-sell controller and its map and
   * directions objects. The outer shared bindings are still reused across them.
   */
  @Override
  public EventTicketsFragmentComponent.Builder eventTicketsFragmentComponentBuilder() {
    return new EventTicketsFragmentComponentBuilder();
  }

  /**
   * Each built subcomponent caches its own payment-methods presenter.
   */
  @Override
  public TransferAcceptFragmentComponent.Builder transferAcceptFragmentComponentBuilder() {
    return new TransferAcceptFragmentComponentBuilder();
  }

  /**
   * Each built subcomponent caches its own payout controller.
   */
  @Override
  public TransferFragmentComponent.Builder transferFragmentComponentBuilder() {
    return new TransferFragmentComponentBuilder();
  }

  /**
   * Delegates to the private injector and discards its return value. The fragment is filled in
   * place.
   */
  @Override
  public void inject(TicketSaleFragment ticketSaleFragment) {
    injectTicketSaleFragment(ticketSaleFragment);
  }

  /**
   * Fills three members; there is no base-fragment logger injection for this type.
   */
  @Override
  public void inject(BaseOrderStatusDetailsDialogFragment baseOrderStatusDetailsDialogFragment) {
    injectBaseOrderStatusDetailsDialogFragment(baseOrderStatusDetailsDialogFragment);
  }

  @Override
  public void inject(CalendarPickerFragment calendarPickerFragment) {
    injectCalendarPickerFragment(calendarPickerFragment);
  }

  @Override
  public void inject(ContactSupportSelectOptionFragment contactSupportSelectOptionFragment) {
    injectContactSupportSelectOptionFragment(contactSupportSelectOptionFragment);
  }

  @Override
  public void inject(ContactSupportSelectActionFragment contactSupportSelectActionFragment) {
    injectContactSupportSelectActionFragment(contactSupportSelectActionFragment);
  }

  @Override
  public void inject(GenericListFragment genericListFragment) {
    injectGenericListFragment(genericListFragment);
  }

  /**
   * Fills the logger, the navigator, the work manager and the custom-tab controller.
   */
  @Override
  public void inject(GalroTroFragment galroTroFragment) {
    injectGalroTroFragment(galroTroFragment);
  }

  /**
   * There is no builder for this subcomponent. Each call constructs new module instances and a
   * fresh cache of presenter and controllers.
   */
  @Override
  public MyTicketsBuzzfeedFragmentComponent newMyTicketsBuzzfeedFragmentComponent() {
    return new MyTicketsBuzzfeedFragmentComponentImpl();
  }

  /**
   * Sets nine members in call order. If a singleton method returns null, checkNotNull throws
   * NullPointerException, leaving the earlier members set and the later ones untouched.
   */
  private TicketSaleFragment injectTicketSaleFragment(TicketSaleFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    // The ticket-screen auth member receives dayOfEventCompatAuthLoginController(), not
    // authController().
    TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventCompatAuthLoginController(), "Cannot return null from a non-@Nullable component method"));
    TicketSaleFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.marketplaceController(), "Cannot return null from a non-@Nullable component method"));
    TicketSaleFragment_MembersInjector.injectRxPayoutMethodStore(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxPayoutMethodsStore(), "Cannot return null from a non-@Nullable component method"));
    TicketSaleFragment_MembersInjector.injectRxPaymentMethodsStore(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxPaymentMethodsStore(), "Cannot return null from a non-@Nullable component method"));
    // The shared RxBinder of this outer component. It is the same object as the one given to
    // Transfer and TransferAccept fragments.
    TicketSaleFragment_MembersInjector.injectRxBinder(instance, provideRxBinderProvider.get());
    TicketSaleFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.ticketSaleAnalytics(), "Cannot return null from a non-@Nullable component method"));
    // This fragment takes the first scheduler factory type, whereas GenericList, EventTickets and
    // MyTickets fragments take rxSchedulerFactory2().
    TicketSaleFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
    // The cached navigator. The first call here builds it if no other injection has done so yet.
    TicketSaleFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
    return instance;
  }

  private BaseOrderStatusDetailsDialogFragment injectBaseOrderStatusDetailsDialogFragment(
      BaseOrderStatusDetailsDialogFragment instance) {
    // Analytics and repository are looked up again on every injection. Only the custom-tab
    // controller below is cached.
    BaseOrderStatusDetailsDialogFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.orderStatusAnalytics(), "Cannot return null from a non-@Nullable component method"));
    BaseOrderStatusDetailsDialogFragment_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.eventTicketsRepository(), "Cannot return null from a non-@Nullable component method"));
    BaseOrderStatusDetailsDialogFragment_MembersInjector.injectCustomTabController(instance, chromeCustomTabControllerProvider.get());
    return instance;
  }

  /**
   * Sets one member. The same calendarSelectNotifier() method also feeds EventTicketsFragment.
   */
  private CalendarPickerFragment injectCalendarPickerFragment(CalendarPickerFragment instance) {
    CalendarPickerFragment_MembersInjector.injectCalendarSelectNotifier(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarSelectNotifier(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets only the base-fragment logger.
   */
  private ContactSupportSelectOptionFragment injectContactSupportSelectOptionFragment(
      ContactSupportSelectOptionFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets seven members, all fetched straight from the singleton component. Nothing here is cached,
   * so each injection looks every binding up again.
   */
  private ContactSupportSelectActionFragment injectContactSupportSelectActionFragment(
      ContactSupportSelectActionFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    ContactSupportSelectActionFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
    ContactSupportSelectActionFragment_MembersInjector.injectDelegate(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.contactSupportDelegate(), "Cannot return null from a non-@Nullable component method"));
    ContactSupportSelectActionFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.contactSupportAnalytics(), "Cannot return null from a non-@Nullable component method"));
    ContactSupportSelectActionFragment_MembersInjector.injectChatFeatureDelegate(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.chatFeatureDelegate(), "Cannot return null from a non-@Nullable component method"));
    ContactSupportSelectActionFragment_MembersInjector.injectDayOfEventFeatureSwitch(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventFeatureSwitch(), "Cannot return null from a non-@Nullable component method"));
    ContactSupportSelectActionFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Sets three members and does not inject a base-fragment logger. The scheduler comes from
   * rxSchedulerFactory2().
   */
  private GenericListFragment injectGenericListFragment(GenericListFragment instance) {
    GenericListFragment_MembersInjector.injectCustomTabController(instance, chromeCustomTabControllerProvider.get());
    GenericListFragment_MembersInjector.injectDayOfEventTracking(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventTracking(), "Cannot return null from a non-@Nullable component method"));
    GenericListFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory2(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The logger and work manager are fetched on each call. The navigator and custom-tab controller
   * are this component's cached instances.
   */
  private GalroTroFragment injectGalroTroFragment(GalroTroFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
    GalroTroFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
    GalroTroFragment_MembersInjector.injectWorkManager(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.galroTroWorkManager(), "Cannot return null from a non-@Nullable component method"));
    GalroTroFragment_MembersInjector.injectCustomTabsController(instance, chromeCustomTabControllerProvider.get());
    return instance;
  }

  /**
   * A static nested builder that holds state until build(). Only build() assigns the two module
   * fields, so they always end up as default-constructed instances.
   */
  private static final class Builder implements GalroTroFragmentComponent.Builder {
    private SdkFragmentModule sdkFragmentModule;

    private DayOfEventNavigatorHostModule dayOfEventNavigatorHostModule;

    /**
     * Required. build() fails if neither setter has stored a value here.
     */
    private GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    /**
     * Rejects null at once with NullPointerException. A later call with another component
     * overwrites the earlier one, and the builder returns itself for chaining.
     */
    @Override
    public GalroTroFragmentComponent.Builder sdkSingletonComponent(
        GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = Preconditions.checkNotNull(galroTroSdkSingletonComponent);
      return this;
    }

    /**
     * Fills the defaults first, then checks the required component. Calling build() twice gives
     * two independent components that share the same module objects and singleton component but
     * have separate caches.
     */
    @Override
    public GalroTroFragmentComponent build() {
      if (sdkFragmentModule == null) {
        this.sdkFragmentModule = new SdkFragmentModule();
      }
      if (dayOfEventNavigatorHostModule == null) {
        this.dayOfEventNavigatorHostModule = new DayOfEventNavigatorHostModule();
      }
      // Throws IllegalStateException naming GalroTroSdkSingletonComponent if it was never set.
      // This check is what keeps the forwarders and the inject methods from receiving a null
      // component.
      Preconditions.checkBuilderRequirement(galroTroSdkSingletonComponent, GalroTroSdkSingletonComponent.class);
      return new DaggerGalroTroFragmentComponent(this);
    }

    /**
     * Writes the same field as sdkSingletonComponent but returns the concrete builder type. The
     * two setters are interchangeable, and the last call wins.
     */
    public DaggerGalroTroFragmentComponent.Builder setGalroTroSdkSingletonComponent(
        GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = Preconditions.checkNotNull(galroTroSdkSingletonComponent);
      return this;
    }
  }

  /**
   * A non-static inner class, so the component it builds reads this outer instance's provider
   * fields.
   */
  private final class TicketsCarouselFragmentComponentBuilder implements TicketsCarouselFragmentComponent.Builder {
    private TicketsCarouselMvpModule ticketsCarouselMvpModule;

    @Override
    public TicketsCarouselFragmentComponent build() {
      if (ticketsCarouselMvpModule == null) {
        this.ticketsCarouselMvpModule = new TicketsCarouselMvpModule();
      }
      return new TicketsCarouselFragmentComponentImpl(this);
    }
  }

  /**
   * Holds one cached presenter. Its dependencies come from the outer component's fields.
   */
  private final class TicketsCarouselFragmentComponentImpl implements TicketsCarouselFragmentComponent {
    private Provider<TicketsCarouselPresenter> providePresenterProvider;

    private TicketsCarouselFragmentComponentImpl(TicketsCarouselFragmentComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TicketsCarouselFragmentComponentBuilder builder) {
      // Five inputs. The navigator and brightness helper are the outer cached instances, while the
      // repositories and scheduler are re-fetched when the presenter is first built.
      this.providePresenterProvider = DoubleCheck.provider(TicketsCarouselMvpModule_ProvidePresenterFactory.create(builder.ticketsCarouselMvpModule, eventTicketsRepositoryProvider, pdfRepositoryProvider, provideDayOfEventNavigatorProvider, provideScheduleBrightnessHelperProvider, rxSchedulerFactoryProvider));
    }

    @Override
    public void inject(TicketsCarouselFragment ticketsCarouselFragment) {
      injectTicketsCarouselFragment(ticketsCarouselFragment);
    }

    /**
     * Sets four members. The presenter is cached, whereas the resources helper and analytics are
     * fetched on each injection.
     */
    private TicketsCarouselFragment injectTicketsCarouselFragment(TicketsCarouselFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
      // The first injection builds the presenter. A second fragment injected through this same
      // subcomponent gets the identical presenter object.
      TicketsCarouselFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      TicketsCarouselFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.resourcesHelper(), "Cannot return null from a non-@Nullable component method"));
      TicketsCarouselFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.ticketsCarouselAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class TicketScreenshotFragmentComponentBuilder implements TicketScreenshotFragmentComponent.Builder {
    private TicketScreenshotMvpModule ticketScreenshotMvpModule;

    @Override
    public TicketScreenshotFragmentComponent build() {
      if (ticketScreenshotMvpModule == null) {
        this.ticketScreenshotMvpModule = new TicketScreenshotMvpModule();
      }
      return new TicketScreenshotFragmentComponentImpl(this);
    }
  }

  private final class TicketScreenshotFragmentComponentImpl implements TicketScreenshotFragmentComponent {
    private Provider<TicketScreenshotPresenter> providePresenterProvider;

    private TicketScreenshotFragmentComponentImpl(TicketScreenshotFragmentComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TicketScreenshotFragmentComponentBuilder builder) {
      // Takes both scheduler factory types, the outer cached navigator and the screenshot image
      // cache.
      this.providePresenterProvider = DoubleCheck.provider(TicketScreenshotMvpModule_ProvidePresenterFactory.create(builder.ticketScreenshotMvpModule, provideDayOfEventNavigatorProvider, eventTicketsImageCacheProvider, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider));
    }

    @Override
    public void inject(TicketScreenshotFragment ticketScreenshotFragment) {
      injectTicketScreenshotFragment(ticketScreenshotFragment);
    }

    /**
     * Sets four members. Picasso comes from screenshotPicasso(), while TransferFragment uses
     * defaultPicasso().
     */
    private TicketScreenshotFragment injectTicketScreenshotFragment(TicketScreenshotFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
      TicketScreenshotFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      TicketScreenshotFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.screenshotPicasso(), "Cannot return null from a non-@Nullable component method"));
      TicketScreenshotFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.resourcesHelper(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Each of the five modules is defaulted in build(). This class has no setters, so the defaults
   * are always used.
   */
  private final class EventTicketsFragmentComponentBuilder implements EventTicketsFragmentComponent.Builder {
    private EventTicketsMvpModule eventTicketsMvpModule;

    private EventTicketsFragmentModule eventTicketsFragmentModule;

    private CalendarAddMvpModule calendarAddMvpModule;

    private MapWidgetModule mapWidgetModule;

    private GoogleMapsDirectionsModule googleMapsDirectionsModule;

    @Override
    public EventTicketsFragmentComponent build() {
      if (eventTicketsMvpModule == null) {
        this.eventTicketsMvpModule = new EventTicketsMvpModule();
      }
      if (eventTicketsFragmentModule == null) {
        this.eventTicketsFragmentModule = new EventTicketsFragmentModule();
      }
      if (calendarAddMvpModule == null) {
        this.calendarAddMvpModule = new CalendarAddMvpModule();
      }
      if (mapWidgetModule == null) {
        this.mapWidgetModule = new MapWidgetModule();
      }
      if (googleMapsDirectionsModule == null) {
        this.googleMapsDirectionsModule = new GoogleMapsDirectionsModule();
      }
      return new EventTicketsFragmentComponentImpl(this);
    }
  }

  /**
   * Owns the EventTickets presenter, the transfer-sell controller, the calendar presenter and the
   * whole map-directions chain.
   */
  private final class EventTicketsFragmentComponentImpl implements EventTicketsFragmentComponent {
    private Provider<EventTicketsPresenter> providePresenterProvider;

    /**
     * Cached, and read only by the presenter factory in initialize. That makes it one controller
     * per subcomponent, reached through the presenter.
     */
    private Provider<EventTicketsTransferSellControllerImpl> provideEventTicketsTransferSellControllerProvider;

    private Provider<CalendarIntegrationPresenter> calendarPresenterProvider;

    /**
     * These three plain factories are not cached, so each get() runs the module method again.
     * Their only consumer here is the cached directions API provider, so the chain runs when that
     * API is first resolved.
     */
    private GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory provideDirectionsOkHttpClientProvider;

    private GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory provideDirectionsRetrofitProvider;

    private GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory provideDirectionsServiceProvider;

    /**
     * Caches the directions API. Once resolved, nothing in this class asks the service, Retrofit
     * or OkHttp factories again.
     */
    private Provider<GoogleMapsDirectionsApi> provideGoogleMapsDirectionsApiProvider;

    private Provider<MapWidgetInteractor> provideMapWidgetInteractorProvider;

    private Provider<MapWidgetController> provideMapWidgetControllerProvider;

    private EventTicketsFragmentComponentImpl(EventTicketsFragmentComponentBuilder builder) {

      initialize(builder);
    }

    /**
     * The order matters. The transfer-sell controller precedes the presenter that takes it, and
     * the directions chain is assigned bottom-up (OkHttp, Retrofit, service, API, interactor,
     * controller), each line using the field set just before it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final EventTicketsFragmentComponentBuilder builder) {
      this.provideEventTicketsTransferSellControllerProvider = DoubleCheck.provider(EventTicketsFragmentModule_ProvideEventTicketsTransferSellControllerFactory.create(builder.eventTicketsFragmentModule, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, dayOfEventCompatAuthLoginControllerProvider, transferCancelAnalyticsProvider));
      // Fourteen inputs. Of these, the navigator, the brightness helper and this subcomponent's
      // transfer-sell controller are cached objects; the rest are forwarders read when the
      // presenter is first built.
      this.providePresenterProvider = DoubleCheck.provider(EventTicketsMvpModule_ProvidePresenterFactory.create(builder.eventTicketsMvpModule, eventTicketsRepositoryProvider, eventTicketsAnalyticsProvider, pdfRepositoryProvider, widgetsRepositoryProvider, provideDayOfEventNavigatorProvider, provideEventTicketsTransferSellControllerProvider, marketplaceControllerProvider, googlePayPassesRepositoryProvider, locationControllerProvider, networkStatusServiceProvider, weatherAttributionProvider, provideScheduleBrightnessHelperProvider, loggerProvider, rxSchedulerFactory2Provider));
      this.calendarPresenterProvider = DoubleCheck.provider(CalendarAddMvpModule_ProvidePresenterFactory.create(builder.calendarAddMvpModule, calendarStoreProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, calendarFeatureDelegateProvider));
      // Uses the outer context forwarder. Only the Retrofit factory on the next line consumes this
      // factory.
      this.provideDirectionsOkHttpClientProvider = GoogleMapsDirectionsModule_ProvideDirectionsOkHttpClientFactory.create(builder.googleMapsDirectionsModule, contextProvider);
      this.provideDirectionsRetrofitProvider = GoogleMapsDirectionsModule_ProvideDirectionsRetrofitFactory.create(builder.googleMapsDirectionsModule, provideDirectionsOkHttpClientProvider);
      this.provideDirectionsServiceProvider = GoogleMapsDirectionsModule_ProvideDirectionsServiceFactory.create(builder.googleMapsDirectionsModule, provideDirectionsRetrofitProvider);
      this.provideGoogleMapsDirectionsApiProvider = DoubleCheck.provider(GoogleMapsDirectionsModule_ProvideGoogleMapsDirectionsApiFactory.create(builder.googleMapsDirectionsModule, provideDirectionsServiceProvider));
      this.provideMapWidgetInteractorProvider = DoubleCheck.provider(MapWidgetModule_ProvideMapWidgetInteractorFactory.create(builder.mapWidgetModule, provideGoogleMapsDirectionsApiProvider));
      // Mixes this subcomponent's cached interactor with the outer cached location client. So the
      // controller and EventTicketsFragment hold the same client.
      this.provideMapWidgetControllerProvider = DoubleCheck.provider(MapWidgetModule_ProvideMapWidgetControllerFactory.create(builder.mapWidgetModule, provideMapWidgetInteractorProvider, provideLocationClientProvider, networkStatusServiceProvider, rxSchedulerFactory2Provider));
    }

    @Override
    public void inject(EventTicketsFragment eventTicketsFragment) {
      injectEventTicketsFragment(eventTicketsFragment);
    }

    /**
     * Sets fifteen members in call order. A null from any singleton method throws at that point,
     * leaving the members before it already set.
     */
    private EventTicketsFragment injectEventTicketsFragment(EventTicketsFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      EventTicketsFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.eventTicketsAnalytics(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectTicketSaleAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.ticketSaleAnalytics(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory2(), "Cannot return null from a non-@Nullable component method"));
      // Built from the calendar store, preferences and feature delegate on first use, then cached
      // for this subcomponent.
      EventTicketsFragment_MembersInjector.injectCalendarPresenter(instance, calendarPresenterProvider.get());
      EventTicketsFragment_MembersInjector.injectCalendarPreferences(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarPreferences(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectCalendarRouter(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarRouter(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectCalendarSelectNotifier(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarSelectNotifier(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectCustomTabsController(instance, chromeCustomTabControllerProvider.get());
      // On the first injection this get() walks the controller, interactor, API, service, Retrofit
      // and OkHttp path, reading context() at the bottom. Later injections through the same
      // subcomponent reuse the cached controller.
      EventTicketsFragment_MembersInjector.injectMapWidgetController(instance, provideMapWidgetControllerProvider.get());
      // The same client that the map controller above was built with.
      EventTicketsFragment_MembersInjector.injectLocationClient(instance, provideLocationClientProvider.get());
      EventTicketsFragment_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.sensorTranslationUpdater(), "Cannot return null from a non-@Nullable component method"));
      EventTicketsFragment_MembersInjector.injectDayOfEventTracking(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventTracking(), "Cannot return null from a non-@Nullable component method"));
      // The same outer brightness helper that the presenter received.
      EventTicketsFragment_MembersInjector.injectScheduleBrightnessHelper(instance, provideScheduleBrightnessHelperProvider.get());
      return instance;
    }
  }

  /**
   * There is no builder. The modules are created in initialize, so callers cannot replace them.
   */
  private final class MyTicketsBuzzfeedFragmentComponentImpl implements MyTicketsBuzzfeedFragmentComponent {
    private MyTicketsMvpModule myTicketsMvpModule;

    private MyTicketsBuzzfeedFragmentModule myTicketsBuzzfeedFragmentModule;

    /**
     * Cached per subcomponent. It is built from the three controllers below plus outer forwarders.
     */
    private Provider<MyTicketsPresenter> providePresenterProvider;

    private Provider<MyTicketsIngestionsController> provideIngestionsControllerProvider;

    private Provider<MyTicketsPromptController> providePromptsControllerProvider;

    private Provider<MyTicketsTransferAcceptController> provideMyTicketsTransferAcceptControllerProvider;

    private MyTicketsBuzzfeedFragmentComponentImpl() {

      initialize();
    }

    /**
     * Module instances must exist before any factory below receives them. The three controllers
     * are assigned before the presenter that takes all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.myTicketsMvpModule = new MyTicketsMvpModule();
      this.myTicketsBuzzfeedFragmentModule = new MyTicketsBuzzfeedFragmentModule();
      // Built from coreGalroTroApi() and the crash reporter on first use, then cached.
      this.provideIngestionsControllerProvider = DoubleCheck.provider(MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory.create(myTicketsBuzzfeedFragmentModule, coreGalroTroApiProvider, crashReporterProvider));
      this.providePromptsControllerProvider = DoubleCheck.provider(MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory.create(myTicketsBuzzfeedFragmentModule, myTicketsPromptControllerAnalyticsProvider, dayOfEventCompatPromptClientProvider));
      this.provideMyTicketsTransferAcceptControllerProvider = DoubleCheck.provider(MyTicketsBuzzfeedFragmentModule_ProvideMyTicketsTransferAcceptControllerFactory.create(myTicketsBuzzfeedFragmentModule, coreGalroTroApiProvider, rxSchedulerFactoryProvider, loggerProvider, transferAcceptDeclineAnalyticsProvider, dayOfEventCompatAuthLoginControllerProvider));
      // Takes eleven providers, including the outer cached navigator and the three controllers
      // cached above. The scheduler here is the first factory type, while the fragment gets
      // rxSchedulerFactory2().
      this.providePresenterProvider = DoubleCheck.provider(MyTicketsMvpModule_ProvidePresenterFactory.create(myTicketsMvpModule, myTicketsRepositoryProvider, myTicketsBuzzfeedControllerProvider, provideDayOfEventNavigatorProvider, networkStatusServiceProvider, provideIngestionsControllerProvider, providePromptsControllerProvider, provideMyTicketsTransferAcceptControllerProvider, authControllerProvider, dayOfEventUpdateNotifierProvider, transitionsProvider, rxSchedulerFactoryProvider));
    }

    @Override
    public void inject(MyTicketsBuzzfeedFragment myTicketsBuzzfeedFragment) {
      injectMyTicketsBuzzfeedFragment(myTicketsBuzzfeedFragment);
    }

    /**
     * Sets nine members. The presenter and navigator are cached objects; the other members are
     * fetched on each injection.
     */
    private MyTicketsBuzzfeedFragment injectMyTicketsBuzzfeedFragment(MyTicketsBuzzfeedFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
      MyTicketsBuzzfeedFragment_MembersInjector.injectPresenter(instance, providePresenterProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.myTicketsAnalytics(), "Cannot return null from a non-@Nullable component method"));
      MyTicketsBuzzfeedFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory2(), "Cannot return null from a non-@Nullable component method"));
      MyTicketsBuzzfeedFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.myTicketsRouter(), "Cannot return null from a non-@Nullable component method"));
      MyTicketsBuzzfeedFragment_MembersInjector.injectFeatureDelegate(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.myTicketsFeatureDelegate(), "Cannot return null from a non-@Nullable component method"));
      MyTicketsBuzzfeedFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
      MyTicketsBuzzfeedFragment_MembersInjector.injectAuthLoginController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventCompatAuthLoginController(), "Cannot return null from a non-@Nullable component method"));
      MyTicketsBuzzfeedFragment_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  private final class TransferFragmentComponentBuilder implements TransferFragmentComponent.Builder {
    private TransferFragmentModule transferFragmentModule;

    @Override
    public TransferFragmentComponent build() {
      if (transferFragmentModule == null) {
        this.transferFragmentModule = new TransferFragmentModule();
      }
      return new TransferFragmentComponentImpl(this);
    }
  }

  /**
   * Holds one cached payout controller. Everything else the fragment needs comes from the
   * singleton component or the outer cached bindings.
   */
  private final class TransferFragmentComponentImpl implements TransferFragmentComponent {
    private Provider<PayoutMethodController> providePayoutMethodControllerProvider;

    private TransferFragmentComponentImpl(TransferFragmentComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransferFragmentComponentBuilder builder) {
      // Built on first use from the payout method store forwarder.
      this.providePayoutMethodControllerProvider = DoubleCheck.provider(TransferFragmentModule_ProvidePayoutMethodControllerFactory.create(builder.transferFragmentModule, rxPayoutMethodsStoreProvider));
    }

    @Override
    public void inject(TransferFragment transferFragment) {
      injectTransferFragment(transferFragment);
    }

    /**
     * Sets thirteen members. The RxBinder, payout controller and navigator are cached objects; the
     * other ten are looked up on each injection.
     */
    private TransferFragment injectTransferFragment(TransferFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
      // Like TicketSaleFragment, the ticket-screen auth member receives
      // dayOfEventCompatAuthLoginController().
      TicketScreenFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventCompatAuthLoginController(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectTransfersController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.transfersController(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectUserAutocomplete(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.userAutocomplete(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectPicasso(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.defaultPicasso(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectMarketplaceController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.marketplaceController(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectRxBinder(instance, provideRxBinderProvider.get());
      TransferFragment_MembersInjector.injectPermissionChecker(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectContactsDatabase(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.contactsDatabase(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectPayoutMethodController(instance, providePayoutMethodControllerProvider.get());
      TransferFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.transferAnalytics(), "Cannot return null from a non-@Nullable component method"));
      TransferFragment_MembersInjector.injectDayOfEventNavigator(instance, provideDayOfEventNavigatorProvider.get());
      return instance;
    }
  }

  private final class TransferAcceptFragmentComponentBuilder implements TransferAcceptFragmentComponent.Builder {
    private TransferAcceptFragmentModule transferAcceptFragmentModule;

    @Override
    public TransferAcceptFragmentComponent build() {
      if (transferAcceptFragmentModule == null) {
        this.transferAcceptFragmentModule = new TransferAcceptFragmentModule();
      }
      return new TransferAcceptFragmentComponentImpl(this);
    }
  }

  /**
   * Holds one cached payment-methods presenter built from outer forwarders.
   */
  private final class TransferAcceptFragmentComponentImpl implements TransferAcceptFragmentComponent {
    private Provider<TransferAcceptPaymentMethodsPresenter> provideTransferAcceptPaymentMethodsPresenterProvider;

    private TransferAcceptFragmentComponentImpl(TransferAcceptFragmentComponentBuilder builder) {

      initialize(builder);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final TransferAcceptFragmentComponentBuilder builder) {
      // Built with authController(), whereas the fragment's own auth member receives
      // dayOfEventCompatAuthLoginController().
      this.provideTransferAcceptPaymentMethodsPresenterProvider = DoubleCheck.provider(TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory.create(builder.transferAcceptFragmentModule, rxSchedulerFactoryProvider, authControllerProvider, rxPaymentMethodsStoreProvider, loggerProvider));
    }

    @Override
    public void inject(TransferAcceptFragment transferAcceptFragment) {
      injectTransferAcceptFragment(transferAcceptFragment);
    }

    /**
     * Sets eleven members. The RxBinder, the payment-methods presenter and the navigator are
     * cached objects; the rest are fetched on each injection.
     */
    private TransferAcceptFragment injectTransferAcceptFragment(TransferAcceptFragment instance) {
      BaseGalroTroFragment_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method"));
      TransferAcceptFragment_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.resourcesHelper(), "Cannot return null from a non-@Nullable component method"));
      TransferAcceptFragment_MembersInjector.injectAuthController(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventCompatAuthLoginController(), "Cannot return null from a non-@Nullable component method"));
      TransferAcceptFragment_MembersInjector.injectRxBinder(instance, provideRxBinderProvider.get());
      // This member gets coreGalroTroApiLongTimeout(). That is a different singleton-component
      // method from the coreGalroTroApi() that backs the controllers built in this class.
      TransferAcceptFragment_MembersInjector.injectCoreGalroTroApi(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.coreGalroTroApiLongTimeout(), "Cannot return null from a non-@Nullable component method"));
      TransferAcceptFragment_MembersInjector.injectDayOfEventUpdateNotifier(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventUpdateNotifier(), "Cannot return null from a non-@Nullable component method"));
      TransferAcceptFragment_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
      // The card vault is fetched on each injection from paymentCardVault().
      TransferAcceptFragment_MembersInjector.injectCardVault(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.paymentCardVault(), "Cannot return null from a non-@Nullable component method"));
      TransferAcceptFragment_MembersInjector.injectPaymentMethodsPresenter(instance, provideTransferAcceptPaymentMethodsPresenterProvider.get());
      TransferAcceptFragment_MembersInjector.injectNavigator(instance, provideDayOfEventNavigatorProvider.get());
      TransferAcceptFragment_MembersInjector.injectAnalytics(instance, Preconditions.checkNotNull(galroTroSdkSingletonComponent.transferAcceptAnalytics(), "Cannot return null from a non-@Nullable component method"));
      return instance;
    }
  }

  /**
   * Keeps a reference to the singleton component and nothing else. The constructor stores its
   * argument without a check, relying on build() having rejected null.
   */
  private static class RxSchedulerFactoryProvider implements Provider<RxSchedulerFactory> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    RxSchedulerFactoryProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public RxSchedulerFactory get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same forwarding pattern as the scheduler provider above, applied to logger().
   */
  private static class LoggerProvider implements Provider<Logger> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    LoggerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public Logger get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.logger(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dayOfEventRouterContainer(), fetching it on each get().
   */
  private static class DayOfEventRouterContainerProvider implements Provider<DayOfEventRouterContainer> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    DayOfEventRouterContainerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public DayOfEventRouterContainer get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventRouterContainer(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards context(). It is consumed by the custom-tab controller factory and the directions
   * OkHttp factory.
   */
  private static class ContextProvider implements Provider<Context> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    ContextProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards myTicketsRepository(), fetching it on each get().
   */
  private static class MyTicketsRepositoryProvider implements Provider<MyTicketsRepository> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    MyTicketsRepositoryProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public MyTicketsRepository get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.myTicketsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards myTicketsBuzzfeedController(), fetching it on each get().
   */
  private static class MyTicketsBuzzfeedControllerProvider implements Provider<MyTicketsBuzzfeedController> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    MyTicketsBuzzfeedControllerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public MyTicketsBuzzfeedController get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.myTicketsBuzzfeedController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards networkStatusService(), fetching it on each get().
   */
  private static class NetworkStatusServiceProvider implements Provider<NetworkStatusService> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    NetworkStatusServiceProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public NetworkStatusService get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.networkStatusService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * This supplies coreGalroTroApi(), not the long-timeout variant that TransferAcceptFragment
   * receives.
   */
  private static class CoreGalroTroApiProvider implements Provider<CoreGalroTroApi> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    CoreGalroTroApiProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public CoreGalroTroApi get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.coreGalroTroApi(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards crashReporter() for the ingestions controller factory.
   */
  private static class CrashReporterProvider implements Provider<CrashReporter> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    CrashReporterProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public CrashReporter get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.crashReporter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards myTicketsPromptControllerAnalytics() for the prompts controller factory.
   */
  private static class MyTicketsPromptControllerAnalyticsProvider implements Provider<MyTicketsPromptControllerAnalytics> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    MyTicketsPromptControllerAnalyticsProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public MyTicketsPromptControllerAnalytics get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.myTicketsPromptControllerAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dayOfEventCompatPromptClient() for the prompts controller factory.
   */
  private static class DayOfEventCompatPromptClientProvider implements Provider<DayOfEventCompatPromptClient> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    DayOfEventCompatPromptClientProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public DayOfEventCompatPromptClient get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventCompatPromptClient(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards transferAcceptDeclineAnalytics() for the MyTickets transfer-accept controller.
   */
  private static class TransferAcceptDeclineAnalyticsProvider implements Provider<TransferAcceptDeclineAnalytics> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    TransferAcceptDeclineAnalyticsProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public TransferAcceptDeclineAnalytics get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.transferAcceptDeclineAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dayOfEventCompatAuthLoginController() for the two controller factories.
   */
  private static class DayOfEventCompatAuthLoginControllerProvider implements Provider<DayOfEventCompatAuthLoginController> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    DayOfEventCompatAuthLoginControllerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public DayOfEventCompatAuthLoginController get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventCompatAuthLoginController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards authController() for the MyTickets and TransferAccept presenters.
   */
  private static class AuthControllerProvider implements Provider<AuthController> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    AuthControllerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public AuthController get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.authController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards dayOfEventUpdateNotifier() for the MyTickets presenter.
   */
  private static class DayOfEventUpdateNotifierProvider implements Provider<DayOfEventUpdateNotifier> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    DayOfEventUpdateNotifierProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public DayOfEventUpdateNotifier get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.dayOfEventUpdateNotifier(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards transitions() for the MyTickets presenter.
   */
  private static class TransitionsProvider implements Provider<GalroTroTransitions> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    TransitionsProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public GalroTroTransitions get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.transitions(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards eventTicketsRepository() for the TicketsCarousel and EventTickets presenters.
   */
  private static class EventTicketsRepositoryProvider implements Provider<EventTicketsRepository> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    EventTicketsRepositoryProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public EventTicketsRepository get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.eventTicketsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards pdfRepository() for the TicketsCarousel and EventTickets presenters.
   */
  private static class PdfRepositoryProvider implements Provider<PdfRepository> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    PdfRepositoryProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public PdfRepository get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.pdfRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards rxSchedulerFactory2(), the second scheduler type, fetching it on each get().
   */
  private static class RxSchedulerFactory2Provider implements Provider<RxSchedulerFactory2> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    RxSchedulerFactory2Provider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public RxSchedulerFactory2 get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxSchedulerFactory2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the ScreenshotImageCache obtained from eventTicketsImageCache().
   */
  private static class EventTicketsImageCacheProvider implements Provider<ScreenshotImageCache> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    EventTicketsImageCacheProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public ScreenshotImageCache get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.eventTicketsImageCache(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards eventTicketsAnalytics() for the EventTickets presenter.
   */
  private static class EventTicketsAnalyticsProvider implements Provider<EventTicketsAnalytics> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    EventTicketsAnalyticsProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public EventTicketsAnalytics get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.eventTicketsAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards widgetsRepository() for the EventTickets presenter.
   */
  private static class WidgetsRepositoryProvider implements Provider<WidgetsRepository> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    WidgetsRepositoryProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public WidgetsRepository get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.widgetsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards transferCancelAnalytics() for the transfer-sell controller.
   */
  private static class TransferCancelAnalyticsProvider implements Provider<TransferCancelAnalytics> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    TransferCancelAnalyticsProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public TransferCancelAnalytics get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.transferCancelAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards marketplaceController() for the EventTickets presenter.
   */
  private static class MarketplaceControllerProvider implements Provider<MarketplaceController> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    MarketplaceControllerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public MarketplaceController get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.marketplaceController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards googlePayPassesRepository() for the EventTickets presenter.
   */
  private static class GooglePayPassesRepositoryProvider implements Provider<GooglePayPassesRepository> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    GooglePayPassesRepositoryProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public GooglePayPassesRepository get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.googlePayPassesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards locationController() for the EventTickets presenter.
   */
  private static class LocationControllerProvider implements Provider<LocationController> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    LocationControllerProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public LocationController get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.locationController(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards weatherAttribution() for the EventTickets presenter.
   */
  private static class WeatherAttributionProvider implements Provider<WeatherAttribution> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    WeatherAttributionProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public WeatherAttribution get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.weatherAttribution(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards calendarStore() for the calendar presenter.
   */
  private static class CalendarStoreProvider implements Provider<CalendarStore> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    CalendarStoreProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public CalendarStore get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards calendarPreferences() for the calendar presenter.
   */
  private static class CalendarPreferencesProvider implements Provider<CalendarPreferences> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    CalendarPreferencesProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public CalendarPreferences get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarPreferences(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards calendarFeatureDelegate() for the calendar presenter.
   */
  private static class CalendarFeatureDelegateProvider implements Provider<CalendarFeatureDelegate> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    CalendarFeatureDelegateProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public CalendarFeatureDelegate get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.calendarFeatureDelegate(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Forwards rxPaymentMethodsStore() for the TransferAccept payment-methods presenter.
   */
  private static class RxPaymentMethodsStoreProvider implements Provider<RxPaymentMethodsStore> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    RxPaymentMethodsStoreProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public RxPaymentMethodsStore get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxPaymentMethodsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns the RxPayoutMethodStore obtained from rxPayoutMethodsStore(), for the Transfer payout
   * controller.
   */
  private static class RxPayoutMethodsStoreProvider implements Provider<RxPayoutMethodStore> {
    private final GalroTroSdkSingletonComponent galroTroSdkSingletonComponent;

    RxPayoutMethodsStoreProvider(GalroTroSdkSingletonComponent galroTroSdkSingletonComponent) {
      this.galroTroSdkSingletonComponent = galroTroSdkSingletonComponent;
    }

    @Override
    public RxPayoutMethodStore get() {
      return Preconditions.checkNotNull(galroTroSdkSingletonComponent.rxPayoutMethodsStore(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
