/*
 * Assembles the SDK's whole object graph. A Builder collects module instances, rejects missing
 * required modules and supplies defaults for the rest. The constructor then wires a provider for
 * every dependency without building any object yet. Providers wrapped in DoubleCheck build their
 * object on the first get() and return that same instance afterwards, so most services are shared
 * across the component. Accessors and inject methods either read these providers or call module
 * methods directly; the direct calls produce a result per call. initialize must run before
 * initialize2, because the second half reuses providers that the first half assigns.
 */
package com.galrotro.android.sdk.dagger;

import android.content.Context;
import android.graphics.Rect;
import android.net.ConnectivityManager;

import cc.protea.spreedly.Spreedly;

import com.google.gson.Gson;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AccessTokenProvider;
import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvideGooglePayPassesApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiModule_ProvidePdfApiFactory;
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi;
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsApiFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedApi;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_EventTicketsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_HeaderImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideHeaderImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideHeaderImageStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvidePdfRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetImageStoreFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetPurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetsImageCachePurgerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_ProvideWriteSchedulerFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryModule_WidgetsImageCacheFactory;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageStore;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule;
import com.galrotro.android.dayofevent.widgets.api.WidgetsApiModule_ProvideEventTicketsApiFactory;
import com.galrotro.android.epoxy.GalroTroEpoxyModule;
import com.galrotro.android.epoxy.GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.location.dagger.LocationControllerModule;
import com.galrotro.android.location.dagger.LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule;
import com.galrotro.android.location.dagger.LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.dagger.LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory;
import com.galrotro.android.location.geocoder.GeocodeMapper;
import com.galrotro.android.location.locationprovider.FusedLocationProviderApiWrapper;
import com.galrotro.android.mapbox.MapboxModule;
import com.galrotro.android.mapbox.MapboxModule_ProvideMapboxAppInitializableFactory;
import com.galrotro.android.rx.broadcast.BroadcastObservable;
import com.galrotro.android.rx.broadcast.RxBroadcastModule;
import com.galrotro.android.rx.broadcast.RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideApiScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideApiSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideCheckoutSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideComputationsScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideIoScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideIoSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideLoggerScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideLoggerSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideMainScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideMainSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideNewThreadScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideNewThreadSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideNotificationScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideNotificationSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideRxSchedulerFactory2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideStateWriteScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideStateWriteSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideTrampolineScheduler2Factory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactoryModule_ProvideTrampolineSchedulerFactory;
import com.galrotro.android.sdk.SdkPreferences;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.android.sdk.api.impl.GalroTroImpl;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientImpl_Factory;
import com.galrotro.android.sdk.auth.OAuthClientModule;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;
import com.galrotro.android.sdk.auth.OAuthFlowDelegate;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.auth.SdkAuthControllerImpl_Factory;
import com.galrotro.android.sdk.auth.SdkAuthCredentialsStoreImpl_Factory;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker;
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker_MembersInjector;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideBaseUrlFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideClientIdFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideContextFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideOauthScopeFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideRedirectUriFactory;
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule_ProvideSdkVersionFactory;
import com.galrotro.android.sdk.dagger.modules.DummyModule;
import com.galrotro.android.sdk.dagger.modules.DummyModule_ProvideTransferClientFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_ProvideApiStandardGsonFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_ProvideLongTimeoutApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkApiModule_ProvideSDKApiFactory;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideAndroidLoggerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule_ProvideCrashReporterFactory;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule;
import com.galrotro.android.sdk.dagger.modules.SdkMarketsModule_ProvideMarketsControllerFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPreferencesModule_ProvideSdkPreferencesFactory;
import com.galrotro.android.sdk.dagger.modules.SdkPrefetchManagerModule;
import com.galrotro.android.sdk.dagger.modules.SdkPrefetchManagerModule_ProvidePrefetchManagerFactory;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.network.SdkApi;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity;
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity_MembersInjector;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton;
import com.galrotro.android.sdk.oauth.GalroTroSignInButton_MembersInjector;
import com.galrotro.android.sdk.payment.PaymentClient;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.payment.SdkPaymentsModule;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvidePaymentCardVault$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvidePaymentClient$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvidePaymentMethodsAnalytics$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvidePaymentMethodsStore$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvideRxPaymentCardVault$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvideRxPaymentMethodsStore$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.SdkPaymentsModule_ProvideSpreedly$sdk_payments_releaseFactory;
import com.galrotro.android.sdk.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore;
import com.galrotro.android.sdk.payment.vault.RxPaymentCardVault;
import com.galrotro.android.sdk.payout.PayoutClient;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.payout.SdkPayoutsModule;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutAnalytics$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.payout.SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory;
import com.galrotro.android.sdk.sale.MarketingMessageRouter;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.sale.MarketplaceNotifier;
import com.galrotro.android.sdk.sale.SaleAnalytics;
import com.galrotro.android.sdk.sale.SaleClient;
import com.galrotro.android.sdk.sale.SdkSalesModule;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.sale.SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideBarcodeSizesFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventPicassoFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideScreenshotPicassoFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketClientFactory;
import com.galrotro.android.sdk.ticket.SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory;
import com.galrotro.android.sdk.ticket.TicketClient;
import com.galrotro.android.sdk.transaction.SdkTransactionsModule;
import com.galrotro.android.sdk.transaction.SdkTransactionsModule_ProvideTransactionClientFactory;
import com.galrotro.android.sdk.transaction.SdkTransactionsModule_ProvideTransactionsControllerFactory;
import com.galrotro.android.sdk.transaction.TransactionsClient;
import com.galrotro.android.sdk.transaction.TransactionsController;
import com.galrotro.android.sdk.user.UserClient;
import com.galrotro.android.sdk.users.SdkUsersModule;
import com.galrotro.android.sdk.users.SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule;
import com.galrotro.android.sensor.SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.social.SocialModule;
import com.galrotro.android.social.SocialModule_ProvideContactsAutocompleteFactory;
import com.galrotro.android.social.SocialModule_ProvideMergedUserAutocompleteFactory;
import com.galrotro.android.social.SocialModule_ProvideGalroTroAutocompleteFactory;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.social.contacts.ContactsModule;
import com.galrotro.android.social.contacts.ContactsModule_ProvideContactsDatabaseFactory;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transfer.SdkTransfersModule;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory;
import com.galrotro.android.transfer.SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.transitions.GalroTroTransitionsModule;
import com.galrotro.android.transitions.GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.android.work.GalroTroWorkManagerModule;
import com.galrotro.android.work.GalroTroWorkManagerModule_ProvideGalroTroWorkManagerFactory;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.barcode.BarcodeRenderer;
import com.galrotro.barcode.dagger.BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory;
import com.galrotro.barcode.dagger.BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory;
import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;

import io.reactivex.Scheduler;

import java.util.Set;

import javax.inject.Provider;

import rx.Observable;

/**
 * The raw Provider fields and the (Provider) casts further down pass one provider where a factory
 * declares a different provider type, and these suppressions cover those unchecked and raw uses.
 */
@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerSdkComponent implements SdkComponent {
  // The component keeps only the modules that its accessors call directly on each request:
  // logging, base, tickets, DummyModule, network, broadcast, transfers, Epoxy, Mapbox,
  // day-of-event repository and transitions. The other modules are read from the Builder only
  // while the providers are wired.
  private SdkLoggingModule sdkLoggingModule;

  private BaseSdkModule baseSdkModule;

  private SdkTicketsModule sdkTicketsModule;

  private DummyModule dummyModule;

  private SdkNetworkModule sdkNetworkModule;

  private RxBroadcastModule rxBroadcastModule;

  private SdkTransfersModule sdkTransfersModule;

  private GalroTroEpoxyModule galroTroEpoxyModule;

  private MapboxModule mapboxModule;

  private DayOfEventRepositoryModule dayOfEventRepositoryModule;

  private GalroTroTransitionsModule galroTroTransitionsModule;

  // This provider starts the payment chain. Spreedly is built from the SSL provider, then wrapped
  // by the card vault and by the Rx card vault, and each of the three is cached once.
  private Provider<Spreedly> provideSpreedly$sdk_payments_releaseProvider;

  private Provider<PaymentCardVault> providePaymentCardVault$sdk_payments_releaseProvider;

  private Provider<RxPaymentCardVault> provideRxPaymentCardVault$sdk_payments_releaseProvider;

  // Derived from the cached SdkAuthControllerImpl. It is then handed to the factories for both
  // SdkApi instances, the main one and the long-timeout one.
  private Provider<AccessTokenProvider> provideAccessTokenProvider$sdk_auth_releaseProvider;

  // Cached Picasso used by the widget and header image stores. The screenshot store uses the
  // separate screenshot Picasso instead.
  private Provider<PicassoCompat> provideDayOfEventPicassoProvider;

  // One cached SdkPreferences instance is returned as DayOfEventRepositoryPreferences. The same
  // instance is also injected into MyTicketsFetchWorker and passed to LocationController, so all
  // three share the same stored values.
  private Provider<SdkPreferences> provideSdkPreferencesProvider;

  // Unscoped, so each get() asks BaseSdkModule for the context again. Most services take this
  // provider as an input instead of holding a Context field of their own.
  private BaseSdkModule_ProvideContextFactory provideContextProvider;

  // Unscoped. The day-of-event Picasso, the screenshot Picasso and Spreedly each receive whatever
  // SdkNetworkModule returns at the moment that consumer is first built.
  private SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory provideDefaultSslProvider$sdk_api_releaseProvider;

  // The RxJava 2 schedulers. Each is cached once, and all ten feed RxSchedulerFactory2. The
  // rx.Scheduler fields further down are a separate RxJava 1 set that feeds RxSchedulerFactory.
  private Provider<Scheduler> provideIoScheduler2Provider;

  private Provider<Scheduler> provideComputationsScheduler2Provider;

  private Provider<Scheduler> provideMainScheduler2Provider;

  private Provider<Scheduler> provideNewThreadScheduler2Provider;

  private Provider<Scheduler> provideApiScheduler2Provider;

  private Provider<Scheduler> provideCheckoutScheduler2Provider;

  private Provider<Scheduler> provideNotificationScheduler2Provider;

  private Provider<Scheduler> provideLoggerScheduler2Provider;

  private Provider<Scheduler> provideStateWriteScheduler2Provider;

  private Provider<Scheduler> provideTrampolineScheduler2Provider;

  // The RxJava 2 scheduler factory that the day-of-event stores, caches and repositories receive.
  private Provider<RxSchedulerFactory2> provideRxSchedulerFactory2Provider;

  // One cached file manager. It is handed to every day-of-event store and disk cache wired here,
  // and to the my-tickets repository, so they all resolve files through the same instance.
  private Provider<DayOfEventRepositoryFileManager> provideDayOfEventRepositoryFileManagerProvider;

  private Provider<WidgetsImageStore> provideWidgetImageStoreProvider;

  private Provider<WidgetsImageCache> widgetsImageCacheProvider;

  private Provider<HeaderImageStore> provideHeaderImageStoreProvider;

  private Provider<HeaderImageCache> headerImageCacheProvider;

  // Not cached. Each get() builds a fresh set by calling get() on the six purger providers.
  // Because those six are cached, every set holds the same six objects.
  private Provider<Set<DayOfEventCachePurger>> setOfDayOfEventCachePurgerProvider;

  // Unscoped logger factory. Each consumer built from it, and each call to logger(), asks
  // SdkLoggingModule again.
  private SdkLoggingModule_ProvideAndroidLoggerFactory provideAndroidLoggerProvider;

  // Unscoped crash reporter factory. It is read once by each cached disk cache, repository and
  // barcode renderer when that consumer is built.
  private SdkLoggingModule_ProvideCrashReporterFactory provideCrashReporterProvider;

  private Provider<OAuthFlowDelegate> providesOAuthFlowDelegate$sdk_auth_releaseProvider;

  private Provider<SdkAuthController> provideSdkAuthController$sdk_auth_releaseProvider;

  private Provider<AuthController> provideAuthController$sdk_auth_releaseProvider;

  private BaseSdkModule_ProvideClientIdFactory provideClientIdProvider;

  private BaseSdkModule_ProvideSdkVersionFactory provideSdkVersionProvider;

  private BaseSdkModule_ProvideBaseUrlFactory provideBaseUrlProvider;

  // Unscoped factory. It is only read through the cached credentials-store provider, so a single
  // credentials store exists per component.
  private SdkAuthCredentialsStoreImpl_Factory sdkAuthCredentialsStoreImplProvider;

  // Raw-typed, cached SdkAuthControllerImpl. The access token provider, the AuthController and the
  // SdkAuthController are all derived from this one instance.
  private Provider sdkAuthControllerImplProvider;

  private BaseSdkModule_ProvideRedirectUriFactory provideRedirectUriProvider;

  private BaseSdkModule_ProvideOauthScopeFactory provideOauthScopeProvider;

  private Provider provideSdkAuthCredentialsStore$sdk_auth_releaseProvider;

  // Unscoped OAuthClientImpl factory. It is read by the cached providers for both OAuthClient and
  // OAuthClientPrivate.
  private OAuthClientImpl_Factory oAuthClientImplProvider;

  private Provider<Gson> provideApiStandardGsonProvider;

  private Provider<OAuthClient> providesOAuthClient$sdk_auth_releaseProvider;

  // Main API singleton. coreGalroTroApi() returns it, and most feature factories receive it.
  private Provider<SdkApi> provideSDKApiProvider;

  // A second, separately cached SdkApi with the same six inputs as the main one. It is used by the
  // payment methods store and the transfers controller.
  private Provider<SdkApi> provideLongTimeoutApiProvider;

  private Provider<MyTicketsBuzzfeedApi> provideMyTicketsApiProvider;

  private Provider<MyTicketsBuzzfeedController> provideMyTicketsBuzzfeedControllerProvider;

  private Provider<EventTicketsApi> provideEventTicketsApiProvider;

  private Provider<Scheduler> provideWriteSchedulerProvider;

  private Provider<EventTicketsDiskCache> provideEventTicketsCacheProvider;

  private Provider<EventTicketsScreenshotStore> provideDefaultScreenshotStoreProvider;

  private Provider<DayOfEventUpdateNotifier> provideDayOfEventUpdateNotifierProvider;

  // The refetcher needs only the RxJava 2 scheduler factory, and it is consumed by the event
  // tickets repository.
  private Provider<EventTicketsRefetcher> provideEventTicketsRefetcherProvider;

  private Provider<EventTicketsRepository> provideEventTicketsRepositoryProvider;

  private Provider<DayOfEventCachePurger> provideEventTicketPurgerProvider;

  // Holds the WidgetsApi, whatever its name suggests. WidgetsApiModule builds it from the main
  // SdkApi singleton.
  private Provider<WidgetsApi> provideEventTicketsApiProvider2;

  private Provider<WidgetsDiskCache> provideWidgetCacheProvider;

  private Provider<WidgetsRepository> provideWidgetsRepositoryProvider;

  private Provider<DayOfEventCachePurger> provideWidgetPurgerProvider;

  private Provider<PdfApi> providePdfApiProvider;

  private Provider<PdfDiskCache> providePdfDiskCacheProvider;

  private Provider<PdfRepository> providePdfRepositoryProvider;

  private Provider<DayOfEventCachePurger> providePdfCachePurgerProvider;

  private Provider<DayOfEventCachePurger> provideScreenshotImageCachePurgerProvider;

  private Provider<DayOfEventCachePurger> provideWidgetsImageCachePurgerProvider;

  private Provider<DayOfEventCachePurger> provideHeaderImageCachePurgerProvider;

  // Cached PrefetchManager, built from the purger set and the work manager. The my-tickets
  // repository receives it.
  private Provider<PrefetchManager> providePrefetchManagerProvider;

  private Provider<MyTicketsRepository> provideMyTicketsRepositoryProvider;

  private Provider<ResourcesHelper> provideResourceHelperProvider;

  private Provider<UserClient> provideUserClient$sdk_users_releaseProvider;

  private Provider<SaleClient> provideSaleClient$sdk_sales_releaseProvider;

  private Provider<TransactionsClient> provideTransactionClientProvider;

  private Provider<PayoutClient> providePayoutClientModule$sdk_payouts_releaseProvider;

  private Provider<RxSchedulerFactory> provideRxSchedulerFactoryProvider;

  // Unscoped. It asks RxBroadcastModule for a connectivity broadcast observable bound to the
  // current context on each get().
  private RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory provideConnectivityActionBroadcastObservableProvider;

  private Provider<PaymentMethodsStore> providePaymentMethodsStore$sdk_payments_releaseProvider;

  private Provider<PaymentClient> providePaymentClient$sdk_payments_releaseProvider;

  // Unscoped. Each get() asks SdkNetworkModule for a ConnectivityManager from the current context.
  private SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory provideConnectivityManager$sdk_api_releaseProvider;

  private Provider<RxPayoutMethodStore> providePayoutMethodStore$sdk_payouts_releaseProvider;

  // Unscoped. The payout store, the transfers, transactions and marketplace controllers and the
  // autocomplete each get their own NetworkStatusService when they are first built.
  private SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory provideNetworkStatusService$sdk_api_releaseProvider;

  private Provider<RxPaymentMethodsStore> provideRxPaymentMethodsStore$sdk_payments_releaseProvider;

  private Provider<PayoutMethodAnalytics> providePayoutAnalytics$sdk_payouts_releaseProvider;

  private Provider<PaymentMethodsAnalytics> providePaymentMethodsAnalytics$sdk_payments_releaseProvider;

  private Provider<SaleAnalytics> provideSaleAnalytics$sdk_sales_releaseProvider;

  private Provider<MarketplaceNotifier> provideMarketplaceNotifier$sdk_sales_releaseProvider;

  private Provider<MarketingMessageRouter> provideMarketingMessagingRouter$sdk_sales_releaseProvider;

  private Provider<MarketplaceController> provideMarketplaceController$sdk_sales_releaseProvider;

  private Provider<PermissionChecker> providePermissionCheckerProvider;

  private Provider<rx.Scheduler> provideIoSchedulerProvider;

  private Provider<rx.Scheduler> provideComputationsSchedulerProvider;

  private Provider<rx.Scheduler> provideMainSchedulerProvider;

  private Provider<rx.Scheduler> provideNewThreadSchedulerProvider;

  private Provider<rx.Scheduler> provideApiSchedulerProvider;

  private Provider<rx.Scheduler> provideCheckoutSchedulerProvider;

  private Provider<rx.Scheduler> provideNotificationSchedulerProvider;

  private Provider<rx.Scheduler> provideLoggerSchedulerProvider;

  private Provider<rx.Scheduler> provideStateWriteSchedulerProvider;

  private Provider<rx.Scheduler> provideTrampolineSchedulerProvider;

  private Provider<GalroTroWorkManager> provideGalroTroWorkManagerProvider;

  private Provider<SdkTransfersController> provideTransfersController$sdk_transfers_releaseProvider;

  // Raw-typed cached autocomplete backed by the main SdkApi. It is one of the two sources of the
  // merged UserAutocomplete.
  private Provider provideGalroTroAutocompleteProvider;

  private Provider<ContactsDatabase> provideContactsDatabaseProvider;

  private Provider provideContactsAutocompleteProvider;

  private Provider<UserAutocomplete> provideMergedUserAutocompleteProvider;

  private Provider<MarketsController> provideMarketsControllerProvider;

  private Provider<TransactionsController> provideTransactionsControllerProvider;

  // Cached barcode size Rect computed from the context. The barcode renderer reads it.
  private Provider<Rect> provideBarcodeSizesProvider;

  private Provider<BarcodeRenderer> provideBarcodeRenderer$barcode_releaseProvider;

  private Provider<BarcodeImageLoader> provideBarcodeRequestHandler$barcode_releaseProvider;

  private Provider<PicassoCompat> provideScreenshotPicassoProvider;

  private Provider<ScreenshotImageCache> eventTicketsImageCacheProvider;

  // Cached AppInitializable that wraps the my-tickets repository. appInitializables() adds it on
  // every call.
  private Provider<AppInitializable> provideMyTicketsRespositoryAppInitializableProvider;

  private Provider<CountryDeterminer> provideBaseCountryDeterminer$galrotro_location_core_releaseProvider;

  private Provider<GeocodeMapper> provideGeocodeMapperAndroid$galrotro_location_core_releaseProvider;

  private Provider<GeocodeMapper> provideGeocodeMapperGooglePlay$galrotro_location_core_releaseProvider;

  private Provider<FusedLocationProviderApiWrapper> providerFusedLocationProviderApiWrapper$galrotro_location_core_releaseProvider;

  // Combines the Android geocoder mapper and the Google Play mapper. Both LocationController and
  // CountryDeterminer receive this combined mapper.
  private Provider<GeocodeMapper> provideGeocodeMapper$galrotro_location_core_releaseProvider;

  private Provider<LocationController> provideLocationController$galrotro_location_core_releaseProvider;

  private Provider<GooglePayPassesApi> provideGooglePayPassesApiProvider;

  private Provider<TranslationUpdater> provideSensorTranslationModuleProvider;

  // Cached private OAuth client, built from the same OAuthClientImpl factory as the public OAuth
  // client. Only GalroTroOAuthReceiverActivity receives it.
  private Provider<OAuthClientPrivate> providesOAuthClientPrivate$sdk_auth_releaseProvider;

  // Copies only the modules that accessors call directly, then wires every provider. initialize2
  // reads fields that initialize assigns, such as the SdkApi, scheduler factory, logger, auth
  // controller and preferences providers. If the two calls were swapped, those fields would still
  // be null when initialize2 hands them to factories.
  private DaggerSdkComponent(DaggerSdkComponent.Builder builder) {
    this.sdkLoggingModule = builder.sdkLoggingModule;
    this.baseSdkModule = builder.baseSdkModule;
    this.sdkTicketsModule = builder.sdkTicketsModule;
    this.dummyModule = builder.dummyModule;
    this.sdkNetworkModule = builder.sdkNetworkModule;
    this.rxBroadcastModule = builder.rxBroadcastModule;
    this.sdkTransfersModule = builder.sdkTransfersModule;
    this.galroTroEpoxyModule = builder.galroTroEpoxyModule;
    this.mapboxModule = builder.mapboxModule;
    this.dayOfEventRepositoryModule = builder.dayOfEventRepositoryModule;
    this.galroTroTransitionsModule = builder.galroTroTransitionsModule;
    initialize(builder);
    initialize2(builder);
  }

  // The only way to get a Builder from outside this class. Callers set the required modules and
  // then call build().
  public static SdkComponent.Builder builder() {
    return new DaggerSdkComponent.Builder();
  }

  // Builds a new connectivity broadcast observable from the module and the current context on each
  // call, without going through any cached provider. networkStatusService() calls it.
  private Observable<BroadcastObservable.Broadcast> getNamedObservableOfBroadcast() {
    return RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.proxyProvideConnectivityActionBroadcastObservable(rxBroadcastModule, BaseSdkModule_ProvideContextFactory.proxyProvideContext(baseSdkModule));
  }

  // Wraps the cached transfers controller as an AppInitializable. SdkTransfersModule is asked for
  // the wrapper on each call, but the controller inside is always the same singleton.
  private AppInitializable getAppInitializable() {
    return SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory.proxyProvideTransfersControllerAppInitializable(sdkTransfersModule, provideTransfersController$sdk_transfers_releaseProvider.get());
  }

  // Each assignment may reference only providers assigned above it, because the factories capture
  // the provider objects at this point. A field assigned later would still be null when it is
  // captured.
  private void initialize(final DaggerSdkComponent.Builder builder) {
    // Day-of-event, auth and API services all take this context provider, so it comes first.
    this.provideContextProvider = BaseSdkModule_ProvideContextFactory.create(builder.baseSdkModule);
    this.provideDefaultSslProvider$sdk_api_releaseProvider = SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory.create(builder.sdkNetworkModule);
    // The day-of-event Picasso depends only on the context and the SSL provider, both assigned
    // just above.
    this.provideDayOfEventPicassoProvider = DoubleCheck.provider(SdkTicketsModule_ProvideDayOfEventPicassoFactory.create(provideContextProvider, provideDefaultSslProvider$sdk_api_releaseProvider));
    // The ten RxJava 2 schedulers come from RxSchedulerFactoryModule and are each cached. They
    // must exist before the scheduler factory that bundles them.
    this.provideIoScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideIoScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideComputationsScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideComputationsScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideMainScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideMainScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideNewThreadScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideNewThreadScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideApiScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideApiScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideCheckoutScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideCheckoutScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideNotificationScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideNotificationScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideLoggerScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideLoggerScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideStateWriteScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideStateWriteScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    this.provideTrampolineScheduler2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideTrampolineScheduler2Factory.create(builder.rxSchedulerFactoryModule));
    // Passes the ten cached schedulers in the fixed order the factory's create method declares:
    // io, computations, main, new thread, api, checkout, notification, logger, state write,
    // trampoline. Swapping two arguments of the same Scheduler type would still compile.
    this.provideRxSchedulerFactory2Provider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideRxSchedulerFactory2Factory.create(builder.rxSchedulerFactoryModule, provideIoScheduler2Provider, provideComputationsScheduler2Provider, provideMainScheduler2Provider, provideNewThreadScheduler2Provider, provideApiScheduler2Provider, provideCheckoutScheduler2Provider, provideNotificationScheduler2Provider, provideLoggerScheduler2Provider, provideStateWriteScheduler2Provider, provideTrampolineScheduler2Provider));
    // The file manager needs only the context. The stores and caches below depend on it.
    this.provideDayOfEventRepositoryFileManagerProvider = DoubleCheck.provider(SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory.create(builder.sdkDayOfEventFileManagerModule, provideContextProvider));
    // The widget and header images each get a store, made of Picasso, the scheduler factory and
    // the file manager, and then a cache over that store. Repositories, purgers and the public
    // accessors use the caches, never the stores directly.
    this.provideWidgetImageStoreProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideWidgetImageStoreFactory.create(builder.dayOfEventRepositoryModule, provideDayOfEventPicassoProvider, provideRxSchedulerFactory2Provider, provideDayOfEventRepositoryFileManagerProvider));
    this.widgetsImageCacheProvider = DoubleCheck.provider(DayOfEventRepositoryModule_WidgetsImageCacheFactory.create(builder.dayOfEventRepositoryModule, provideWidgetImageStoreProvider, provideRxSchedulerFactory2Provider));
    this.provideHeaderImageStoreProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideHeaderImageStoreFactory.create(builder.dayOfEventRepositoryModule, provideDayOfEventPicassoProvider, provideRxSchedulerFactory2Provider, provideDayOfEventRepositoryFileManagerProvider));
    this.headerImageCacheProvider = DoubleCheck.provider(DayOfEventRepositoryModule_HeaderImageCacheFactory.create(builder.dayOfEventRepositoryModule, provideHeaderImageStoreProvider, provideRxSchedulerFactory2Provider));
    // Client ID, SDK version and base URL are unscoped. Each get() reads them from BaseSdkModule,
    // and they feed both SdkApi instances, the OAuth client and the payment methods store.
    this.provideClientIdProvider = BaseSdkModule_ProvideClientIdFactory.create(builder.baseSdkModule);
    this.provideSdkVersionProvider = BaseSdkModule_ProvideSdkVersionFactory.create(builder.baseSdkModule);
    this.provideBaseUrlProvider = BaseSdkModule_ProvideBaseUrlFactory.create(builder.baseSdkModule);
    // Auth chain: the credentials store implementation is built from the context, cached through
    // OAuthClientModule, and then given to the cached SdkAuthControllerImpl.
    this.sdkAuthCredentialsStoreImplProvider = SdkAuthCredentialsStoreImpl_Factory.create(provideContextProvider);
    this.provideSdkAuthCredentialsStore$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvideSdkAuthCredentialsStore$sdk_auth_releaseFactory.create(builder.oAuthClientModule, sdkAuthCredentialsStoreImplProvider));
    this.sdkAuthControllerImplProvider = DoubleCheck.provider(SdkAuthControllerImpl_Factory.create(provideSdkAuthCredentialsStore$sdk_auth_releaseProvider));
    // The access token provider and the logger factory must both be assigned before the SdkApi
    // provider, because the SdkApi factory captures both.
    this.provideAccessTokenProvider$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvideAccessTokenProvider$sdk_auth_releaseFactory.create(builder.oAuthClientModule, sdkAuthControllerImplProvider));
    this.provideAndroidLoggerProvider = SdkLoggingModule_ProvideAndroidLoggerFactory.create(builder.sdkLoggingModule);
    // The main SdkApi is built from the context, client ID, SDK version, base URL, access token
    // provider and logger. The many (Provider) casts that follow hand this single provider to
    // factories that declare another API type.
    this.provideSDKApiProvider = DoubleCheck.provider(SdkApiModule_ProvideSDKApiFactory.create(provideContextProvider, provideClientIdProvider, provideSdkVersionProvider, provideBaseUrlProvider, provideAccessTokenProvider$sdk_auth_releaseProvider, provideAndroidLoggerProvider));
    // The my-tickets API is derived from the main SdkApi.
    this.provideMyTicketsApiProvider = DoubleCheck.provider(MyTicketsApiModule_ProvideMyTicketsApiFactory.create(builder.myTicketsApiModule, (Provider) provideSDKApiProvider));
    this.provideAuthController$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvideAuthController$sdk_auth_releaseFactory.create(builder.oAuthClientModule, sdkAuthControllerImplProvider));
    // The buzzfeed controller combines the my-tickets API with the auth controller. The my-tickets
    // repository and MyTicketsFetchWorker receive it.
    this.provideMyTicketsBuzzfeedControllerProvider = DoubleCheck.provider(MyTicketsApiModule_ProvideMyTicketsBuzzfeedControllerFactory.create(builder.myTicketsApiModule, provideMyTicketsApiProvider, provideAuthController$sdk_auth_releaseProvider));
    // One cached Gson, shared by the event tickets cache, the widget cache and the my-tickets
    // repository.
    this.provideApiStandardGsonProvider = DoubleCheck.provider(SdkApiModule_ProvideApiStandardGsonFactory.create());
    this.provideCrashReporterProvider = SdkLoggingModule_ProvideCrashReporterFactory.create(builder.sdkLoggingModule);
    this.provideEventTicketsApiProvider = DoubleCheck.provider(EventTicketsApiModule_ProvideEventTicketsApiFactory.create(builder.eventTicketsApiModule, (Provider) provideSDKApiProvider));
    // A dedicated write scheduler from DayOfEventRepositoryModule. The event tickets and widget
    // disk caches share it.
    this.provideWriteSchedulerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideWriteSchedulerFactory.create(builder.dayOfEventRepositoryModule));
    // The event tickets disk cache writes through the file manager on the write scheduler, uses
    // Gson, and takes the crash reporter.
    this.provideEventTicketsCacheProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory.create(builder.dayOfEventRepositoryModule, provideDayOfEventRepositoryFileManagerProvider, provideWriteSchedulerProvider, provideApiStandardGsonProvider, provideCrashReporterProvider));
    // The screenshot Picasso adds the ticket interceptors. Their factory is unscoped and created
    // inline, so it is read only when this cached Picasso is first built.
    this.provideScreenshotPicassoProvider = DoubleCheck.provider(SdkTicketsModule_ProvideScreenshotPicassoFactory.create(provideContextProvider, SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory.create(), provideDefaultSslProvider$sdk_api_releaseProvider));
    this.provideDefaultScreenshotStoreProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideDefaultScreenshotStoreFactory.create(builder.dayOfEventRepositoryModule, provideScreenshotPicassoProvider, provideRxSchedulerFactory2Provider, provideDayOfEventRepositoryFileManagerProvider));
    // The screenshot image cache sits over the screenshot store. The event tickets repository,
    // eventTicketsImageCache() and the screenshot purger all receive this same instance.
    this.eventTicketsImageCacheProvider = DoubleCheck.provider(DayOfEventRepositoryModule_EventTicketsImageCacheFactory.create(builder.dayOfEventRepositoryModule, provideDefaultScreenshotStoreProvider, provideRxSchedulerFactory2Provider));
    // One cached update notifier. It is shared by the three repositories, the transfers and
    // marketplace controllers and the OAuth receiver activity, so each of them sees the same
    // notifier.
    this.provideDayOfEventUpdateNotifierProvider = DoubleCheck.provider(SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory.create(builder.sdkTicketsModule));
    this.provideEventTicketsRefetcherProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideEventTicketsRefetcherFactory.create(builder.dayOfEventRepositoryModule, provideRxSchedulerFactory2Provider));
    // One cached work manager. The event tickets repository, the prefetch manager and the
    // my-tickets repository share it.
    this.provideGalroTroWorkManagerProvider = DoubleCheck.provider(GalroTroWorkManagerModule_ProvideGalroTroWorkManagerFactory.create(builder.galroTroWorkManagerModule, provideContextProvider, provideAndroidLoggerProvider));
    // The event tickets repository takes ten inputs: API, disk cache, screenshot and header image
    // caches, update notifier, crash reporter, refetcher, scheduler factory, work manager and auth
    // controller. Every input except the crash reporter is cached.
    this.provideEventTicketsRepositoryProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory.create(builder.dayOfEventRepositoryModule, provideEventTicketsApiProvider, provideEventTicketsCacheProvider, eventTicketsImageCacheProvider, headerImageCacheProvider, provideDayOfEventUpdateNotifierProvider, provideCrashReporterProvider, provideEventTicketsRefetcherProvider, provideRxSchedulerFactory2Provider, provideGalroTroWorkManagerProvider, provideAuthController$sdk_auth_releaseProvider));
    // Each purger wraps its cached source, so purging through the set acts on the same repository
    // or cache that the accessors return.
    this.provideEventTicketPurgerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideEventTicketPurgerFactory.create(builder.dayOfEventRepositoryModule, provideEventTicketsRepositoryProvider));
    this.provideEventTicketsApiProvider2 = DoubleCheck.provider(WidgetsApiModule_ProvideEventTicketsApiFactory.create(builder.widgetsApiModule, (Provider) provideSDKApiProvider));
    // The widget disk cache uses the same inputs as the event tickets disk cache, including the
    // shared write scheduler.
    this.provideWidgetCacheProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideWidgetCacheFactory.create(builder.dayOfEventRepositoryModule, provideDayOfEventRepositoryFileManagerProvider, provideWriteSchedulerProvider, provideApiStandardGsonProvider, provideCrashReporterProvider));
    // The widgets repository is wired like the event tickets one, minus the refetcher and the work
    // manager.
    this.provideWidgetsRepositoryProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideWidgetsRepositoryFactory.create(builder.dayOfEventRepositoryModule, provideEventTicketsApiProvider2, provideWidgetCacheProvider, widgetsImageCacheProvider, provideDayOfEventUpdateNotifierProvider, provideCrashReporterProvider, provideRxSchedulerFactory2Provider, provideAuthController$sdk_auth_releaseProvider));
    this.provideWidgetPurgerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideWidgetPurgerFactory.create(builder.dayOfEventRepositoryModule, provideWidgetsRepositoryProvider));
    // PDF chain: the API comes from the main SdkApi, the disk cache from the file manager alone,
    // and the repository combines the two.
    this.providePdfApiProvider = DoubleCheck.provider(EventTicketsApiModule_ProvidePdfApiFactory.create(builder.eventTicketsApiModule, (Provider) provideSDKApiProvider));
    this.providePdfDiskCacheProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvidePdfDiskCacheFactory.create(builder.dayOfEventRepositoryModule, provideDayOfEventRepositoryFileManagerProvider));
    this.providePdfRepositoryProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvidePdfRepositoryFactory.create(builder.dayOfEventRepositoryModule, providePdfApiProvider, providePdfDiskCacheProvider));
    this.providePdfCachePurgerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvidePdfCachePurgerFactory.create(builder.dayOfEventRepositoryModule, providePdfRepositoryProvider));
    // The three image cache purgers wrap the cached screenshot, widgets and header image caches.
    this.provideScreenshotImageCachePurgerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideScreenshotImageCachePurgerFactory.create(builder.dayOfEventRepositoryModule, eventTicketsImageCacheProvider));
    this.provideWidgetsImageCachePurgerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideWidgetsImageCachePurgerFactory.create(builder.dayOfEventRepositoryModule, widgetsImageCacheProvider));
    this.provideHeaderImageCachePurgerProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideHeaderImageCachePurgerFactory.create(builder.dayOfEventRepositoryModule, headerImageCacheProvider));
    // The 6 sizes the builder for the six individual purger providers added next. The 0 means no
    // providers of whole collections are added.
    SetFactory.Builder<DayOfEventCachePurger> setFactoryBuilder = SetFactory.builder(6, 0);
    setFactoryBuilder.addProvider(provideEventTicketPurgerProvider);
    setFactoryBuilder.addProvider(provideWidgetPurgerProvider);
    setFactoryBuilder.addProvider(providePdfCachePurgerProvider);
    setFactoryBuilder.addProvider(provideScreenshotImageCachePurgerProvider);
    setFactoryBuilder.addProvider(provideWidgetsImageCachePurgerProvider);
    setFactoryBuilder.addProvider(provideHeaderImageCachePurgerProvider);
    this.setOfDayOfEventCachePurgerProvider = setFactoryBuilder.build();
    // The prefetch manager receives the set provider itself, not a set, so each get() on that
    // provider rebuilds the set.
    this.providePrefetchManagerProvider = DoubleCheck.provider(SdkPrefetchManagerModule_ProvidePrefetchManagerFactory.create(builder.sdkPrefetchManagerModule, setOfDayOfEventCachePurgerProvider, provideGalroTroWorkManagerProvider));
    // The my-tickets repository depends on the prefetch manager, which is why the purger set and
    // the prefetch manager are wired before it.
    this.provideMyTicketsRepositoryProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory.create(builder.dayOfEventRepositoryModule, provideDayOfEventRepositoryFileManagerProvider, provideApiStandardGsonProvider, provideMyTicketsBuzzfeedControllerProvider, provideCrashReporterProvider, providePrefetchManagerProvider, provideDayOfEventUpdateNotifierProvider, provideGalroTroWorkManagerProvider, provideAuthController$sdk_auth_releaseProvider));
    this.provideSdkPreferencesProvider = DoubleCheck.provider(SdkPreferencesModule_ProvideSdkPreferencesFactory.create(provideContextProvider));
    // The resource helper and the permission checker both come from SdkUtilModule with the
    // context.
    this.provideResourceHelperProvider = DoubleCheck.provider(SdkUtilModule_ProvideResourceHelperFactory.create(builder.sdkUtilModule, provideContextProvider));
    this.providesOAuthFlowDelegate$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory.create(builder.oAuthClientModule));
    // The SdkAuthController view comes from the same cached SdkAuthControllerImpl as the
    // AuthController and the access token provider.
    this.provideSdkAuthController$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvideSdkAuthController$sdk_auth_releaseFactory.create(builder.oAuthClientModule, sdkAuthControllerImplProvider));
    this.provideRedirectUriProvider = BaseSdkModule_ProvideRedirectUriFactory.create(builder.baseSdkModule);
    this.provideOauthScopeProvider = BaseSdkModule_ProvideOauthScopeFactory.create(builder.baseSdkModule);
    // Unscoped. Each of the two cached OAuth client providers that read it takes its instance when
    // it is first asked. The impl combines the flow delegate, the SDK auth controller, the main
    // SdkApi, the logger, the client ID, the redirect URI and the OAuth scope.
    this.oAuthClientImplProvider = OAuthClientImpl_Factory.create(providesOAuthFlowDelegate$sdk_auth_releaseProvider, provideSdkAuthController$sdk_auth_releaseProvider, provideSDKApiProvider, provideAndroidLoggerProvider, provideClientIdProvider, provideRedirectUriProvider, provideOauthScopeProvider);
    this.providesOAuthClient$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvidesOAuthClient$sdk_auth_releaseFactory.create(builder.oAuthClientModule, oAuthClientImplProvider));
    // The user client receives the main SdkApi without a cast, together with the context and the
    // SDK auth controller.
    this.provideUserClient$sdk_users_releaseProvider = DoubleCheck.provider(SdkUsersModule_ProvideUserClient$sdk_users_releaseFactory.create(builder.sdkUsersModule, provideContextProvider, provideSdkAuthController$sdk_auth_releaseProvider, provideSDKApiProvider));
    this.provideSaleClient$sdk_sales_releaseProvider = DoubleCheck.provider(SdkSalesModule_ProvideSaleClient$sdk_sales_releaseFactory.create(builder.sdkSalesModule, (Provider) provideSDKApiProvider));
    // Takes the same six inputs as the main SdkApi, but goes through a separate factory and is
    // cached separately, so it is never the same instance as the main SdkApi.
    this.provideLongTimeoutApiProvider = DoubleCheck.provider(SdkApiModule_ProvideLongTimeoutApiFactory.create(provideContextProvider, provideClientIdProvider, provideSdkVersionProvider, provideBaseUrlProvider, provideAccessTokenProvider$sdk_auth_releaseProvider, provideAndroidLoggerProvider));
    this.provideSpreedly$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvideSpreedly$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule, provideDefaultSslProvider$sdk_api_releaseProvider));
    this.providePaymentCardVault$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvidePaymentCardVault$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule, provideSpreedly$sdk_payments_releaseProvider));
    this.provideRxPaymentCardVault$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvideRxPaymentCardVault$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule, providePaymentCardVault$sdk_payments_releaseProvider));
    // The payment methods store combines the long-timeout API, the SDK auth controller, the client
    // ID and the Rx card vault. The payment client, the Rx payment methods store and the payout
    // method store all share this cached instance.
    this.providePaymentMethodsStore$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvidePaymentMethodsStore$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule, provideLongTimeoutApiProvider, provideSdkAuthController$sdk_auth_releaseProvider, provideClientIdProvider, provideRxPaymentCardVault$sdk_payments_releaseProvider));
    this.providePaymentClient$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvidePaymentClient$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule, providePaymentMethodsStore$sdk_payments_releaseProvider));
    this.provideConnectivityManager$sdk_api_releaseProvider = SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.create(builder.sdkNetworkModule, provideContextProvider);
    // The RxJava 1 schedulers, cached one by one, mirror the RxJava 2 set above and are passed in
    // the same order to RxSchedulerFactory.
    this.provideIoSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideIoSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideComputationsSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideComputationsSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideMainSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideMainSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideNewThreadSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideNewThreadSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideApiSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideApiSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideCheckoutSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideCheckoutSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideNotificationSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideNotificationSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideLoggerSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideLoggerSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideStateWriteSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideStateWriteSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideTrampolineSchedulerProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideTrampolineSchedulerFactory.create(builder.rxSchedulerFactoryModule));
    this.provideRxSchedulerFactoryProvider = DoubleCheck.provider(RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory.create(builder.rxSchedulerFactoryModule, provideIoSchedulerProvider, provideComputationsSchedulerProvider, provideMainSchedulerProvider, provideNewThreadSchedulerProvider, provideApiSchedulerProvider, provideCheckoutSchedulerProvider, provideNotificationSchedulerProvider, provideLoggerSchedulerProvider, provideStateWriteSchedulerProvider, provideTrampolineSchedulerProvider));
    // Both this broadcast observable factory and the connectivity manager factory are unscoped.
    // They are read only when a NetworkStatusService is built.
    this.provideConnectivityActionBroadcastObservableProvider = RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory.create(builder.rxBroadcastModule, provideContextProvider);
    // Unscoped. Each get() builds a NetworkStatusService from a ConnectivityManager, the cached
    // RxJava 1 scheduler factory and a connectivity broadcast observable.
    this.provideNetworkStatusService$sdk_api_releaseProvider = SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.create(builder.sdkNetworkModule, provideConnectivityManager$sdk_api_releaseProvider, provideRxSchedulerFactoryProvider, provideConnectivityActionBroadcastObservableProvider);
    // The payout method store combines the main SdkApi, its own NetworkStatusService, the RxJava 1
    // scheduler factory and the shared payment methods store.
    this.providePayoutMethodStore$sdk_payouts_releaseProvider = DoubleCheck.provider(SdkPayoutsModule_ProvidePayoutMethodStore$sdk_payouts_releaseFactory.create(builder.sdkPayoutsModule, provideSDKApiProvider, provideNetworkStatusService$sdk_api_releaseProvider, provideRxSchedulerFactoryProvider, providePaymentMethodsStore$sdk_payments_releaseProvider));
    this.providePayoutClientModule$sdk_payouts_releaseProvider = DoubleCheck.provider(SdkPayoutsModule_ProvidePayoutClientModule$sdk_payouts_releaseFactory.create(builder.sdkPayoutsModule, providePayoutMethodStore$sdk_payouts_releaseProvider));
    this.provideTransactionClientProvider = DoubleCheck.provider(SdkTransactionsModule_ProvideTransactionClientFactory.create(builder.sdkTransactionsModule, (Provider) provideSDKApiProvider));
    this.providePermissionCheckerProvider = DoubleCheck.provider(SdkUtilModule_ProvidePermissionCheckerFactory.create(builder.sdkUtilModule, provideContextProvider));
    // The transfers controller uses the long-timeout API through a cast. It also takes the auth
    // controller, its own NetworkStatusService, the RxJava 1 scheduler factory, the update
    // notifier and the logger.
    this.provideTransfersController$sdk_transfers_releaseProvider = DoubleCheck.provider(SdkTransfersModule_ProvideTransfersController$sdk_transfers_releaseFactory.create(builder.sdkTransfersModule, (Provider) provideLongTimeoutApiProvider, provideAuthController$sdk_auth_releaseProvider, provideNetworkStatusService$sdk_api_releaseProvider, provideRxSchedulerFactoryProvider, provideDayOfEventUpdateNotifierProvider, provideAndroidLoggerProvider));
    // The API-backed autocomplete needs the main SdkApi, a NetworkStatusService and the RxJava 1
    // scheduler factory.
    this.provideGalroTroAutocompleteProvider = DoubleCheck.provider(SocialModule_ProvideGalroTroAutocompleteFactory.create(builder.socialModule, (Provider) provideSDKApiProvider, provideNetworkStatusService$sdk_api_releaseProvider, provideRxSchedulerFactoryProvider));
    this.provideContactsDatabaseProvider = DoubleCheck.provider(ContactsModule_ProvideContactsDatabaseFactory.create(builder.contactsModule, provideContextProvider));
    this.provideContactsAutocompleteProvider = DoubleCheck.provider(SocialModule_ProvideContactsAutocompleteFactory.create(builder.socialModule, providePermissionCheckerProvider, provideContactsDatabaseProvider, provideRxSchedulerFactoryProvider));
    // The merged autocomplete combines the GalroTro API source with the device contacts source.
    // The contacts source depends on the permission checker and the contacts database.
    this.provideMergedUserAutocompleteProvider = DoubleCheck.provider(SocialModule_ProvideMergedUserAutocompleteFactory.create(builder.socialModule, provideGalroTroAutocompleteProvider, provideContactsAutocompleteProvider));
    // The markets and transactions controllers both read the main SdkApi through a cast and
    // schedule their work with the RxJava 1 factory.
    this.provideMarketsControllerProvider = DoubleCheck.provider(SdkMarketsModule_ProvideMarketsControllerFactory.create(builder.sdkMarketsModule, (Provider) provideSDKApiProvider, provideRxSchedulerFactoryProvider));
    this.provideTransactionsControllerProvider = DoubleCheck.provider(SdkTransactionsModule_ProvideTransactionsControllerFactory.create(builder.sdkTransactionsModule, provideAuthController$sdk_auth_releaseProvider, provideNetworkStatusService$sdk_api_releaseProvider, provideRxSchedulerFactoryProvider, (Provider) provideSDKApiProvider));
    // The Rx payment methods store pairs the RxJava 1 scheduler factory with the same cached
    // payment methods store that the payment client uses.
    this.provideRxPaymentMethodsStore$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvideRxPaymentMethodsStore$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule, provideRxSchedulerFactoryProvider, providePaymentMethodsStore$sdk_payments_releaseProvider));
  }

  // Reads providers set in initialize, such as the logger, the RxJava 1 scheduler factory, the
  // main SdkApi, the update notifier, the my-tickets repository, the OAuthClientImpl factory, the
  // preferences and the permission checker. It must therefore run second.
  private void initialize2(final DaggerSdkComponent.Builder builder) {
    // The three analytics objects take no inputs besides their modules. Each is cached once.
    this.providePayoutAnalytics$sdk_payouts_releaseProvider = DoubleCheck.provider(SdkPayoutsModule_ProvidePayoutAnalytics$sdk_payouts_releaseFactory.create(builder.sdkPayoutsModule));
    this.providePaymentMethodsAnalytics$sdk_payments_releaseProvider = DoubleCheck.provider(SdkPaymentsModule_ProvidePaymentMethodsAnalytics$sdk_payments_releaseFactory.create(builder.sdkPaymentsModule));
    this.provideSaleAnalytics$sdk_sales_releaseProvider = DoubleCheck.provider(SdkSalesModule_ProvideSaleAnalytics$sdk_sales_releaseFactory.create(builder.sdkSalesModule));
    this.provideMarketplaceNotifier$sdk_sales_releaseProvider = DoubleCheck.provider(SdkSalesModule_ProvideMarketplaceNotifier$sdk_sales_releaseFactory.create(builder.sdkSalesModule));
    this.provideMarketingMessagingRouter$sdk_sales_releaseProvider = DoubleCheck.provider(SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory.create(builder.sdkSalesModule));
    // The marketplace controller combines the logger, the marketplace notifier, the marketing
    // router, a NetworkStatusService, the RxJava 1 scheduler factory, the main SdkApi and the
    // update notifier.
    this.provideMarketplaceController$sdk_sales_releaseProvider = DoubleCheck.provider(SdkSalesModule_ProvideMarketplaceController$sdk_sales_releaseFactory.create(builder.sdkSalesModule, provideAndroidLoggerProvider, provideMarketplaceNotifier$sdk_sales_releaseProvider, provideMarketingMessagingRouter$sdk_sales_releaseProvider, provideNetworkStatusService$sdk_api_releaseProvider, provideRxSchedulerFactoryProvider, (Provider) provideSDKApiProvider, provideDayOfEventUpdateNotifierProvider));
    // Barcode chain: sizes from the context feed the renderer together with the crash reporter,
    // and the renderer feeds the request handler that barcodeImageLoader() returns.
    this.provideBarcodeSizesProvider = DoubleCheck.provider(SdkTicketsModule_ProvideBarcodeSizesFactory.create(provideContextProvider));
    this.provideBarcodeRenderer$barcode_releaseProvider = DoubleCheck.provider(BarcodeModule_ProvideBarcodeRenderer$barcode_releaseFactory.create(provideBarcodeSizesProvider, provideCrashReporterProvider));
    this.provideBarcodeRequestHandler$barcode_releaseProvider = DoubleCheck.provider(BarcodeModule_ProvideBarcodeRequestHandler$barcode_releaseFactory.create(provideBarcodeRenderer$barcode_releaseProvider));
    // The my-tickets repository must already be wired, since this initializable wraps it.
    this.provideMyTicketsRespositoryAppInitializableProvider = DoubleCheck.provider(DayOfEventRepositoryModule_ProvideMyTicketsRespositoryAppInitializableFactory.create(builder.dayOfEventRepositoryModule, provideMyTicketsRepositoryProvider));
    // Location chain: the fused location wrapper and the two geocode mappers come first, then the
    // combined mapper, then LocationController, and finally CountryDeterminer, which also takes
    // the auth controller.
    this.providerFusedLocationProviderApiWrapper$galrotro_location_core_releaseProvider = DoubleCheck.provider(LocationModule_ProviderFusedLocationProviderApiWrapper$galrotro_location_core_releaseFactory.create(builder.locationModule, provideContextProvider));
    this.provideGeocodeMapperAndroid$galrotro_location_core_releaseProvider = DoubleCheck.provider(LocationModule_ProvideGeocodeMapperAndroid$galrotro_location_core_releaseFactory.create(builder.locationModule, provideContextProvider, provideAndroidLoggerProvider));
    this.provideGeocodeMapperGooglePlay$galrotro_location_core_releaseProvider = DoubleCheck.provider(LocationModule_ProvideGeocodeMapperGooglePlay$galrotro_location_core_releaseFactory.create(builder.locationModule, provideAndroidLoggerProvider));
    this.provideGeocodeMapper$galrotro_location_core_releaseProvider = DoubleCheck.provider(LocationModule_ProvideGeocodeMapper$galrotro_location_core_releaseFactory.create(builder.locationModule, provideGeocodeMapperAndroid$galrotro_location_core_releaseProvider, provideGeocodeMapperGooglePlay$galrotro_location_core_releaseProvider));
    // The preferences provider is cast to a raw Provider so that the cached SdkPreferences can be
    // passed where the factory declares another preferences type.
    this.provideLocationController$galrotro_location_core_releaseProvider = DoubleCheck.provider(LocationControllerModule_ProvideLocationController$galrotro_location_core_releaseFactory.create(builder.locationControllerModule, providerFusedLocationProviderApiWrapper$galrotro_location_core_releaseProvider, provideRxSchedulerFactoryProvider, (Provider) provideSdkPreferencesProvider, provideGeocodeMapper$galrotro_location_core_releaseProvider, providePermissionCheckerProvider));
    this.provideBaseCountryDeterminer$galrotro_location_core_releaseProvider = DoubleCheck.provider(LocationModule_ProvideBaseCountryDeterminer$galrotro_location_core_releaseFactory.create(builder.locationModule, provideLocationController$galrotro_location_core_releaseProvider, provideAuthController$sdk_auth_releaseProvider, provideGeocodeMapper$galrotro_location_core_releaseProvider));
    // The Google Pay passes API is cached, but googlePayPassesRepository() builds a new repository
    // around it on each call.
    this.provideGooglePayPassesApiProvider = DoubleCheck.provider(EventTicketsApiModule_ProvideGooglePayPassesApiFactory.create(builder.eventTicketsApiModule, (Provider) provideSDKApiProvider));
    this.provideSensorTranslationModuleProvider = DoubleCheck.provider(SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory.create(builder.sensorTranslationUpdaterModule, provideContextProvider));
    // The private OAuth client is wired last. It reuses the OAuthClientImpl factory assigned in
    // initialize.
    this.providesOAuthClientPrivate$sdk_auth_releaseProvider = DoubleCheck.provider(OAuthClientModule_ProvidesOAuthClientPrivate$sdk_auth_releaseFactory.create(builder.oAuthClientModule, oAuthClientImplProvider));
  }

  @Override
  public PicassoCompat dayOfEventPicasso() {
    // Always the same cached Picasso that the widget and header image stores use.
    return provideDayOfEventPicassoProvider.get();
  }

  @Override
  public RxSchedulerFactory2 rxSchedulerFactory2() {
    // Returns the cached RxJava 2 factory. rxSchedulerFactory() returns the separate RxJava 1 one.
    return provideRxSchedulerFactory2Provider.get();
  }

  @Override
  public WidgetsImageCache widgetImageCache() {
    // The same cache instance that the widgets repository and the widgets image purger hold.
    return widgetsImageCacheProvider.get();
  }

  @Override
  public HeaderImageCache headerImageCache() {
    // The same cache instance that the event tickets repository and the header image purger hold.
    return headerImageCacheProvider.get();
  }

  @Override
  public void inject(MyTicketsFetchWorker worker) {
    // Fills the worker's fields in place. The helper also returns the worker, but the caller
    // already holds it, so that value is dropped.
    injectMyTicketsFetchWorker(worker);
  }

  @Override
  public void inject(EventTicketsFetchWorker worker) {
    injectEventTicketsFetchWorker(worker);
  }

  @Override
  public Context context() {
    // Asks BaseSdkModule for the context on every call instead of going through the stored context
    // provider.
    return BaseSdkModule_ProvideContextFactory.proxyProvideContext(baseSdkModule);
  }

  @Override
  public ResourcesHelper resourcesHelper() {
    // Cached once, from SdkUtilModule and the context.
    return provideResourceHelperProvider.get();
  }

  // Returns a new GalroTroImpl on each call. Most of its clients are shared singletons, but the
  // ticket client and the transfer client are rebuilt each time.
  @Override
  public GalroTro galroTro() {
    return getGalroTroImpl();
  }

  @Override
  public UserClient userClient() {
    // Cached user client. The same instance is passed to every GalroTroImpl that galroTro()
    // builds.
    return provideUserClient$sdk_users_releaseProvider.get();
  }

  @Override
  public Logger logger() {
    // Calls SdkLoggingModule on each call. Whether callers get the same Logger object depends on
    // what the module returns.
    return SdkLoggingModule_ProvideAndroidLoggerFactory.proxyProvideAndroidLogger(sdkLoggingModule);
  }

  @Override
  public CrashReporter crashReporter() {
    // Goes to SdkLoggingModule directly, as logger() does, so no cached instance is involved here.
    return SdkLoggingModule_ProvideCrashReporterFactory.proxyProvideCrashReporter(sdkLoggingModule);
  }

  @Override
  public PermissionChecker permissionChecker() {
    // The same permission checker that the contacts autocomplete and LocationController received.
    return providePermissionCheckerProvider.get();
  }

  @Override
  public SdkAuthController sdkAuthController() {
    // The SdkAuthController view of the shared SdkAuthControllerImpl.
    return provideSdkAuthController$sdk_auth_releaseProvider.get();
  }

  @Override
  public AuthController authController() {
    // The AuthController view of the shared SdkAuthControllerImpl. Repositories, controllers and
    // AuthUserSyncWorker receive the same object.
    return provideAuthController$sdk_auth_releaseProvider.get();
  }

  // Returns the SdkApi singleton typed as CoreGalroTroApi.
  @Override
  public CoreGalroTroApi coreGalroTroApi() {
    return provideSDKApiProvider.get();
  }

  // A different instance from coreGalroTroApi(), with the same credentials and base URL.
  @Override
  public CoreGalroTroApi coreGalroTroApiLongTimeout() {
    return provideLongTimeoutApiProvider.get();
  }

  @Override
  public RxSchedulerFactory rxSchedulerFactory() {
    // Returns the cached RxJava 1 scheduler factory used by the network, payout, transfer, social,
    // markets, transactions, marketplace and location services.
    return provideRxSchedulerFactoryProvider.get();
  }

  @Override
  public SdkTransfersController transfersController() {
    // The cached transfers controller. getAppInitializable() wraps this same instance.
    return provideTransfersController$sdk_transfers_releaseProvider.get();
  }

  @Override
  public UserAutocomplete userAutocomplete() {
    // The merged autocomplete, built from the API and contacts sources, is cached once.
    return provideMergedUserAutocompleteProvider.get();
  }

  @Override
  public ContactsDatabase contactsDatabase() {
    // The same contacts database that backs the contacts autocomplete.
    return provideContactsDatabaseProvider.get();
  }

  @Override
  public MarketsController marketsController() {
    return provideMarketsControllerProvider.get();
  }

  @Override
  public TransactionsController transactionsController() {
    return provideTransactionsControllerProvider.get();
  }

  @Override
  public NetworkStatusService networkStatusService() {
    // Builds a new NetworkStatusService on each call. The ConnectivityManager and the broadcast
    // observable are new each time, while the RxJava 1 scheduler factory is the shared one.
    // Callers that need a single instance must keep the one they get.
    return SdkNetworkModule_ProvideNetworkStatusService$sdk_api_releaseFactory.proxyProvideNetworkStatusService$sdk_ui_component_release(sdkNetworkModule, getConnectivityManager(), provideRxSchedulerFactoryProvider.get(), getNamedObservableOfBroadcast());
  }

  @Override
  public RxPaymentMethodsStore rxPaymentMethodsStore() {
    // The cached Rx payment methods store. It shares the payment methods store held by the payment
    // client inside galroTro().
    return provideRxPaymentMethodsStore$sdk_payments_releaseProvider.get();
  }

  // Returns the same payout method store instance that backs the payout client inside galroTro().
  @Override
  public RxPayoutMethodStore rxPayoutMethodsStore() {
    return providePayoutMethodStore$sdk_payouts_releaseProvider.get();
  }

  @Override
  public PaymentCardVault paymentCardVault() {
    // The card vault that the Rx card vault wraps. Both sit on the same cached Spreedly.
    return providePaymentCardVault$sdk_payments_releaseProvider.get();
  }

  @Override
  public PayoutMethodAnalytics payoutMethodAnalytics() {
    // The two analytics accessors return objects that were cached once with no other inputs.
    return providePayoutAnalytics$sdk_payouts_releaseProvider.get();
  }

  @Override
  public PaymentMethodsAnalytics paymentMethodAnalytics() {
    return providePaymentMethodsAnalytics$sdk_payments_releaseProvider.get();
  }

  @Override
  public MarketplaceController marketplaceController() {
    // The cached marketplace controller wired in initialize2.
    return provideMarketplaceController$sdk_sales_releaseProvider.get();
  }

  @Override
  public BarcodeImageLoader barcodeImageLoader() {
    // Returns the barcode request handler typed as BarcodeImageLoader. It is built on first use
    // from the barcode sizes and the renderer.
    return provideBarcodeRequestHandler$barcode_releaseProvider.get();
  }

  @Override
  public PicassoCompat screenshotPicasso() {
    // The screenshot Picasso with ticket interceptors. It is not the dayOfEventPicasso() instance.
    return provideScreenshotPicassoProvider.get();
  }

  @Override
  public Set<AppInitializable> appInitializables() {
    // A fresh set on each call, presized for the four contributions below. Dagger's SetBuilder
    // rejects a null contribution, and equal elements collapse into one.
    SetBuilder<AppInitializable> setBuilder = SetBuilder.newSetBuilder(4);
    // The transfers initializable is rewrapped on each call, and so are the Epoxy and Mapbox
    // initializables below, because they come straight from their modules. Only the my-tickets one
    // is cached.
    setBuilder.add(getAppInitializable());
    setBuilder.add(provideMyTicketsRespositoryAppInitializableProvider.get());
    setBuilder.add(GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory.proxyProvideEpoxyAppInitializable(galroTroEpoxyModule));
    setBuilder.add(MapboxModule_ProvideMapboxAppInitializableFactory.proxyProvideMapboxAppInitializable(mapboxModule));
    return setBuilder.build();
  }

  @Override
  public DefaultSslProvider defaultSslProvider() {
    // Asks SdkNetworkModule on each call. The stored SSL provider factory reaches the same module
    // method.
    return SdkNetworkModule_ProvideDefaultSslProvider$sdk_api_releaseFactory.proxyProvideDefaultSslProvider$sdk_ui_component_release(sdkNetworkModule);
  }

  @Override
  public CountryDeterminer countryDeterminer() {
    // Cached CountryDeterminer, built from LocationController, the auth controller and the
    // combined geocode mapper.
    return provideBaseCountryDeterminer$galrotro_location_core_releaseProvider.get();
  }

  @Override
  public OAuthClient oAuthClient() {
    // The same cached OAuth client that GalroTroSignInButton, GalroTroOAuthReceiverActivity and
    // each GalroTroImpl receive.
    return providesOAuthClient$sdk_auth_releaseProvider.get();
  }

  @Override
  public EventTicketsRepository eventTicketsRepository() {
    // Cached repository. EventTicketsFetchWorker receives this same instance, and the event
    // tickets purger wraps it.
    return provideEventTicketsRepositoryProvider.get();
  }

  @Override
  public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
    // The cached buzzfeed controller that MyTicketsFetchWorker also receives.
    return provideMyTicketsBuzzfeedControllerProvider.get();
  }

  @Override
  public GooglePayPassesRepository googlePayPassesRepository() {
    // Builds a new GooglePayPassesRepository on each call around the cached passes API and the
    // RxJava 2 scheduler factory.
    return DayOfEventRepositoryModule_ProvideGooglePayPassesRepositoryFactory.proxyProvideGooglePayPassesRepository(dayOfEventRepositoryModule, provideGooglePayPassesApiProvider.get(), provideRxSchedulerFactory2Provider.get());
  }

  @Override
  public WidgetsRepository widgetsRepository() {
    return provideWidgetsRepositoryProvider.get();
  }

  @Override
  public PdfRepository pdfRepository() {
    // The cached PDF repository that the PDF purger also wraps.
    return providePdfRepositoryProvider.get();
  }

  @Override
  public MyTicketsRepository myTicketsRepository() {
    // The cached repository whose inputs include the prefetch manager and the buzzfeed controller.
    return provideMyTicketsRepositoryProvider.get();
  }

  @Override
  public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
    // Returns the cached SdkPreferences through its DayOfEventRepositoryPreferences type.
    return provideSdkPreferencesProvider.get();
  }

  @Override
  public ScreenshotImageCache eventTicketsImageCache() {
    // The screenshot image cache, not the header or widgets cache, despite the accessor's name.
    return eventTicketsImageCacheProvider.get();
  }

  @Override
  public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
    // The single cached notifier shared across repositories, controllers and the OAuth receiver
    // activity.
    return provideDayOfEventUpdateNotifierProvider.get();
  }

  @Override
  public GalroTroWorkManager galroTroWorkManager() {
    return provideGalroTroWorkManagerProvider.get();
  }

  @Override
  public LocationController locationController() {
    // Cached LocationController. CountryDeterminer is built from this same instance.
    return provideLocationController$galrotro_location_core_releaseProvider.get();
  }

  @Override
  public GalroTroTransitions transitions() {
    // Asks GalroTroTransitionsModule on each call. The module is the one set on the Builder or its
    // default.
    return GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory.proxyProvideGalroTroTransitions(galroTroTransitionsModule);
  }

  @Override
  public TranslationUpdater sensorTranslationUpdater() {
    return provideSensorTranslationModuleProvider.get();
  }

  @Override
  public void inject(AuthUserSyncWorker worker) {
    // All three inject methods below delegate to private helpers that set fields on the given
    // instance.
    injectAuthUserSyncWorker(worker);
  }

  @Override
  public void inject(GalroTroSignInButton button) {
    injectGalroTroSignInButton(button);
  }

  @Override
  public void inject(GalroTroOAuthReceiverActivity activity) {
    injectGalroTroOAuthReceiverActivity(activity);
  }

  // Sets the base worker's logger first, then the worker's own fields. Every value except the
  // logger and the crash reporter is a cached singleton.
  private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, logger());
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, myTicketsBuzzfeedController());
    MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, myTicketsRepository());
    MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, provideSdkPreferencesProvider.get());
    MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, crashReporter());
    return instance;
  }

  // Needs only the logger and the cached event tickets repository.
  private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, logger());
    EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, eventTicketsRepository());
    return instance;
  }

  // The logger comes from the module, the API from the cached main SdkApi, and the auth controller
  // from the shared controller.
  private AuthUserSyncWorker injectAuthUserSyncWorker(AuthUserSyncWorker instance) {
    LifecycleBoundWorker_MembersInjector.injectLogger(instance, logger());
    // Injects the SdkApi singleton as CoreGalroTroApi, not the long-timeout instance.
    AuthUserSyncWorker_MembersInjector.injectCoreGalroTroApi(instance, provideSDKApiProvider.get());
    AuthUserSyncWorker_MembersInjector.injectAuthController(instance, authController());
    return instance;
  }

  // The button receives only the cached public OAuth client.
  private GalroTroSignInButton injectGalroTroSignInButton(GalroTroSignInButton instance) {
    GalroTroSignInButton_MembersInjector.injectOAuthClient(instance, oAuthClient());
    return instance;
  }

  // The activity gets both OAuth clients, the RxJava 1 scheduler factory, a logger and the shared
  // update notifier.
  private GalroTroOAuthReceiverActivity injectGalroTroOAuthReceiverActivity(
      GalroTroOAuthReceiverActivity instance) {
    // The private and public OAuth clients come from separate cached providers that both read the
    // OAuthClientImpl factory.
    GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClientPrivate(instance, providesOAuthClientPrivate$sdk_auth_releaseProvider.get());
    GalroTroOAuthReceiverActivity_MembersInjector.injectOAuthClient(instance, oAuthClient());
    GalroTroOAuthReceiverActivity_MembersInjector.injectRxSched(instance, provideRxSchedulerFactoryProvider.get());
    GalroTroOAuthReceiverActivity_MembersInjector.injectLogger(instance, logger());
    GalroTroOAuthReceiverActivity_MembersInjector.injectDayOfEventUpdateNotifier(instance, provideDayOfEventUpdateNotifierProvider.get());
    return instance;
  }

  // A ConnectivityManager from SdkNetworkModule and the current context, requested anew on each
  // call.
  private ConnectivityManager getConnectivityManager() {
    return SdkNetworkModule_ProvideConnectivityManager$sdk_api_releaseFactory.proxyProvideConnectivityManager$sdk_ui_component_release(sdkNetworkModule, BaseSdkModule_ProvideContextFactory.proxyProvideContext(baseSdkModule));
  }

  // A new TicketClient on each call, built from the cached main SdkApi. Only getGalroTroImpl()
  // uses it.
  private TicketClient getTicketClient() {
    return SdkTicketsModule_ProvideTicketClientFactory.proxyProvideTicketClient(sdkTicketsModule, provideSDKApiProvider.get());
  }

  // Called by galroTro(). Each call builds a new GalroTroImpl.
  private GalroTroImpl getGalroTroImpl() {
    // The argument order must match GalroTroImpl's constructor. The transfer client comes from
    // dummyModule on each call, while the sale, payment, payout and transaction clients are
    // singletons.
    return new GalroTroImpl(providesOAuthClient$sdk_auth_releaseProvider.get(), provideUserClient$sdk_users_releaseProvider.get(), getTicketClient(), DummyModule_ProvideTransferClientFactory.proxyProvideTransferClient(dummyModule), provideSaleClient$sdk_sales_releaseProvider.get(), providePaymentClient$sdk_payments_releaseProvider.get(), providePayoutClientModule$sdk_payouts_releaseProvider.get(), provideTransactionClientProvider.get());
  }

  // Collects module instances before the component exists. Setters reject null at once, and
  // build() checks the required modules and defaults the rest.
  private static final class Builder implements SdkComponent.Builder {
    /**
     * These fields stay null until a setter or build() assigns them. build() writes its defaults
     * into these same fields.
     */
    private SdkLoggingModule sdkLoggingModule;

    private BaseSdkModule baseSdkModule;

    private SdkNetworkModule sdkNetworkModule;

    private RxSchedulerFactoryModule rxSchedulerFactoryModule;

    private DayOfEventRepositoryModule dayOfEventRepositoryModule;

    private SdkDayOfEventFileManagerModule sdkDayOfEventFileManagerModule;

    private MyTicketsApiModule myTicketsApiModule;

    private OAuthClientModule oAuthClientModule;

    private SdkPrefetchManagerModule sdkPrefetchManagerModule;

    private EventTicketsApiModule eventTicketsApiModule;

    private SdkTicketsModule sdkTicketsModule;

    private GalroTroWorkManagerModule galroTroWorkManagerModule;

    private WidgetsApiModule widgetsApiModule;

    private SdkUtilModule sdkUtilModule;

    private SdkUsersModule sdkUsersModule;

    private DummyModule dummyModule;

    private SdkSalesModule sdkSalesModule;

    private SdkPaymentsModule sdkPaymentsModule;

    private SdkPayoutsModule sdkPayoutsModule;

    private RxBroadcastModule rxBroadcastModule;

    private SdkTransactionsModule sdkTransactionsModule;

    private SdkTransfersModule sdkTransfersModule;

    private SocialModule socialModule;

    private ContactsModule contactsModule;

    private SdkMarketsModule sdkMarketsModule;

    private GalroTroEpoxyModule galroTroEpoxyModule;

    private MapboxModule mapboxModule;

    private LocationModule locationModule;

    private LocationControllerModule locationControllerModule;

    private GalroTroTransitionsModule galroTroTransitionsModule;

    private SensorTranslationUpdaterModule sensorTranslationUpdaterModule;

    /**
     * Private, so builder() is the way to obtain an instance.
     */
    private Builder() {
    }

    @Override
    public SdkComponent.Builder sdkLoggingModule(SdkLoggingModule module) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing module fails
      // at the setter rather than later in build().
      sdkLoggingModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkComponent.Builder baseSdkModule(BaseSdkModule module) {
      baseSdkModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkComponent.Builder payoutsModule(SdkPayoutsModule module) {
      sdkPayoutsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkComponent.Builder paymentsModule(SdkPaymentsModule module) {
      sdkPaymentsModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkComponent.Builder salesModule(SdkSalesModule module) {
      sdkSalesModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkComponent.Builder oAuthClientModule(OAuthClientModule module) {
      oAuthClientModule = Preconditions.checkNotNull(module);
      return this;
    }

    @Override
    public SdkComponent.Builder transitionsModule(GalroTroTransitionsModule module) {
      // Optional. If this setter is never called, build() uses a default
      // GalroTroTransitionsModule.
      galroTroTransitionsModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Builds one component per call. Because defaults are stored back on the Builder, a second
     * build() on the same Builder reuses the module instances from the first.
     */
    @Override
    public SdkComponent build() {
      // The required modules are checked in this order: base, logging, OAuth client, sales,
      // payments, payouts. If both base and sales are missing, the exception names only
      // BaseSdkModule. Once that is set, the next build() fails on SdkSalesModule.
      if (baseSdkModule == null) {
        throw new IllegalStateException(BaseSdkModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules get a default instance here. Default instances assigned before a later
      // required check fails stay on the Builder.
      if (sdkNetworkModule == null) {
        this.sdkNetworkModule = new SdkNetworkModule();
      }
      if (rxSchedulerFactoryModule == null) {
        this.rxSchedulerFactoryModule = new RxSchedulerFactoryModule();
      }
      if (dayOfEventRepositoryModule == null) {
        this.dayOfEventRepositoryModule = new DayOfEventRepositoryModule();
      }
      if (sdkDayOfEventFileManagerModule == null) {
        this.sdkDayOfEventFileManagerModule = new SdkDayOfEventFileManagerModule();
      }
      // Required. logger(), crashReporter() and the worker injectors call this module directly.
      if (sdkLoggingModule == null) {
        throw new IllegalStateException(SdkLoggingModule.class.getCanonicalName() + " must be set");
      }
      if (myTicketsApiModule == null) {
        this.myTicketsApiModule = new MyTicketsApiModule();
      }
      // Required. The whole auth chain and both OAuth clients are derived from this module.
      if (oAuthClientModule == null) {
        throw new IllegalStateException(OAuthClientModule.class.getCanonicalName() + " must be set");
      }
      if (sdkPrefetchManagerModule == null) {
        this.sdkPrefetchManagerModule = new SdkPrefetchManagerModule();
      }
      if (eventTicketsApiModule == null) {
        this.eventTicketsApiModule = new EventTicketsApiModule();
      }
      if (sdkTicketsModule == null) {
        this.sdkTicketsModule = new SdkTicketsModule();
      }
      if (galroTroWorkManagerModule == null) {
        this.galroTroWorkManagerModule = new GalroTroWorkManagerModule();
      }
      if (widgetsApiModule == null) {
        this.widgetsApiModule = new WidgetsApiModule();
      }
      if (sdkUtilModule == null) {
        this.sdkUtilModule = new SdkUtilModule();
      }
      if (sdkUsersModule == null) {
        this.sdkUsersModule = new SdkUsersModule();
      }
      if (dummyModule == null) {
        this.dummyModule = new DummyModule();
      }
      // Sales, payments and payouts have no defaults, so each must be passed through its setter.
      if (sdkSalesModule == null) {
        throw new IllegalStateException(SdkSalesModule.class.getCanonicalName() + " must be set");
      }
      if (sdkPaymentsModule == null) {
        throw new IllegalStateException(SdkPaymentsModule.class.getCanonicalName() + " must be set");
      }
      if (sdkPayoutsModule == null) {
        throw new IllegalStateException(SdkPayoutsModule.class.getCanonicalName() + " must be set");
      }
      if (rxBroadcastModule == null) {
        this.rxBroadcastModule = new RxBroadcastModule();
      }
      if (sdkTransactionsModule == null) {
        this.sdkTransactionsModule = new SdkTransactionsModule();
      }
      if (sdkTransfersModule == null) {
        this.sdkTransfersModule = new SdkTransfersModule();
      }
      if (socialModule == null) {
        this.socialModule = new SocialModule();
      }
      if (contactsModule == null) {
        this.contactsModule = new ContactsModule();
      }
      if (sdkMarketsModule == null) {
        this.sdkMarketsModule = new SdkMarketsModule();
      }
      if (galroTroEpoxyModule == null) {
        this.galroTroEpoxyModule = new GalroTroEpoxyModule();
      }
      if (mapboxModule == null) {
        this.mapboxModule = new MapboxModule();
      }
      if (locationModule == null) {
        this.locationModule = new LocationModule();
      }
      if (locationControllerModule == null) {
        this.locationControllerModule = new LocationControllerModule();
      }
      if (galroTroTransitionsModule == null) {
        this.galroTroTransitionsModule = new GalroTroTransitionsModule();
      }
      if (sensorTranslationUpdaterModule == null) {
        this.sensorTranslationUpdaterModule = new SensorTranslationUpdaterModule();
      }
      // Reaching this point means all six required modules are set and every other module has an
      // instance.
      return new DaggerSdkComponent(this);
    }
  }
}
