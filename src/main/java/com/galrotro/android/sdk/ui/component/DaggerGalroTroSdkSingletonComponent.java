/*
 * Assembles the object graph for the SDK's day-of-event UI from two sources: locally created
 * modules that supply image loading, routing, calendar, chat, feature-switch and analytics
 * objects, and a parent SdkComponent that supplies everything else. The Builder fills in any
 * module left unset, insists on the parent component, and hands itself to the private constructor,
 * which wires every provider in initialize before any getter can be reached. Module-backed objects
 * sit behind DoubleCheck providers, so each is built on its first request and then shared, while
 * pass-through getters ask the parent again on every call and reject a null answer. The inject
 * methods push these same objects into views, background workers and one activity through their
 * members injectors.
 */
package com.galrotro.android.sdk.ui.component;

import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.sdk.GalroTro;
import com.galrotro.barcode.BarcodeImageLoader;
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;
import com.galrotro.android.contract.AppInitializable;
import com.galrotro.android.sdk.transaction.TransactionsController;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.user.UserClient;
import java.util.Set;
import android.content.Context;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity;
import com.galrotro.android.dayofevent.calendar.CalendarCustomRoutingActivity_MembersInjector;
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.CalendarRouter;
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier;
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;
import com.galrotro.android.dayofevent.calendar.data.CalendarStore;
import com.galrotro.android.dayofevent.chat.ChatFeatureDelegate;
import com.galrotro.android.dayofevent.chat.LiveChatBar;
import com.galrotro.android.dayofevent.chat.LiveChatBar_MembersInjector;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.contactsupport.ContactSupportAnalytics;
import com.galrotro.android.dayofevent.contactsupport.ContactSupportDelegate;
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics;
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleGateView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeRectangleView;
import com.galrotro.android.dayofevent.eventtickets.view.EventTicketsBarcodeSquareView;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter;
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedEventTicketsPointerFeaturedView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedIngestionView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedListVerticalHeaderView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedPromptNormalView_MembersInjector;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView;
import com.galrotro.android.dayofevent.mytickets.view.MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector;
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsFetchWorker_MembersInjector;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache;
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;
import com.galrotro.android.dayofevent.ticketscarousel.view.TicketsCarouselItemView;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.dayofevent.transfer.TransferAnalytics;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder;
import com.galrotro.android.dayofevent.transfer.TransferSuggestionViewHolder_MembersInjector;
import com.galrotro.android.dayofevent.transfer.TransferTicketView;
import com.galrotro.android.dayofevent.transfer.TransferTicketView_MembersInjector;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketMsv_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsBackgroundCustomTicketsView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsHeaderView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsImageBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardBackgroundView_MembersInjector;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView;
import com.galrotro.android.dayofevent.ui.view.shared.EventTicketsLargeCardTextView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView;
import com.galrotro.android.dayofevent.widgets.directions.view.MapWidgetLyftView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListBannerView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView;
import com.galrotro.android.dayofevent.widgets.genericlist.view.GenericListRowItemView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView;
import com.galrotro.android.dayofevent.widgets.imagecard.GenericImageCardView_MembersInjector;
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution;
import com.galrotro.android.location.controller.LocationController;
import com.galrotro.android.payment.view.BillingAddressView;
import com.galrotro.android.payment.view.BillingAddressView_MembersInjector;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.dagger.SdkComponent;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;
import com.galrotro.android.sdk.payment.vault.PaymentCardVault;
import com.galrotro.android.sdk.payout.RxPayoutMethodStore;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule_ProvideCalendarStore$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkChatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkChatModule_ProvideChatFeatureDelegate$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarPreferences$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarRouter$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideCalendarSelectNotifierFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideContactSupportDelegate$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule_ProvidePicasso$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouter$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideMyTicketsRouter$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTicketSaleRouter$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferAcceptRouter$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule_ProvideTransferRouter$sdk_ui_component_releaseFactory;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule;
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule_ProvideWeatherAttribution$sdk_ui_component_releaseFactory;
import com.galrotro.android.sensor.TranslationUpdater;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfer.SdkTransfersController;
import com.galrotro.android.transitions.GalroTroTransitions;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView;
import com.galrotro.android.ui.widgets.BrandToolbarHeaderView_MembersInjector;
import com.galrotro.android.work.LifecycleBoundWorker_MembersInjector;
import com.galrotro.android.work.GalroTroWorkManager;
import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Getters come in two kinds: pass-through ones that call sdkComponent every time and null-check
 * the answer, and provider-backed ones that return the single memoized instance held by this
 * component. Two calls of the first kind return whatever the parent hands out each time, while two
 * calls of the second kind always return the same object for the lifetime of this component
 * instance.
 */
public final class DaggerGalroTroSdkSingletonComponent implements GalroTroSdkSingletonComponent {

    /**
     * Kept as a field, unlike most modules, because injectEventTicketMsv asks it for the secure
     * entry feature directly on every injection instead of going through a cached provider.
     */
    private SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

    /**
     * Kept as a field because dayOfEventCompatPromptClient calls into it on each request;
     * initialize also feeds it into several cached factories for calendar, contact support and
     * auth-login objects.
     */
    private SdkCompatModule sdkCompatModule;

    /**
     * Parent component behind every pass-through getter, every adapter provider and most injected
     * fields; build refuses to create this class without it, so it is never null here.
     */
    private SdkComponent sdkComponent;

    /**
     * Adapter over sdkComponent.context() with no caching, read by the Picasso factory, the
     * calendar store factory and four router factories whenever they first build their values.
     */
    private Provider<Context> contextProvider;

    /**
     * Adapter over the parent's SSL provider, consumed only by the Picasso factory.
     */
    private Provider<DefaultSslProvider> defaultSslProvider;

    /**
     * Memoized PicassoCompat built by SdkPicassoModule from the context and SSL provider. The
     * first defaultPicasso call or Picasso-using injection creates it and every later caller
     * shares it; it is a different object from dayOfEventPicasso and screenshotPicasso, which come
     * from the parent.
     */
    private Provider<PicassoCompat> providePicasso$sdk_ui_component_releaseProvider;

    /**
     * One CalendarRouter shared by calendarRouter(), the calendar store factory and every
     * CalendarCustomRoutingActivity injection, so all three see the same router.
     */
    private Provider<CalendarRouter> provideCalendarRouter$sdk_ui_component_releaseProvider;

    /**
     * Shared feature switch returned by dayOfEventFeatureSwitch() and injected into each
     * GenericListRowItemView.
     */
    private Provider<DayOfEventFeatureSwitch> provideDayOfEventFeatureSwitch$sdk_ui_component_releaseProvider;

    /**
     * Tracking object from SdkDummyTrackingModule, shared by dayOfEventTracking() and
     * GenericListRowItemView injection.
     */
    private Provider<DayOfEventTracking> provideDummyDayOfEventTrackingProvider;

    /**
     * Single chat delegate handed both to chatFeatureDelegate() callers and to every LiveChatBar.
     */
    private Provider<ChatFeatureDelegate> provideChatFeatureDelegate$sdk_ui_component_releaseProvider;

    /**
     * Read only by calendarFeatureDelegate(); nothing else in this component depends on it.
     */
    private Provider<CalendarFeatureDelegate> provideCalendarFeatureDelegateProvider;

    /**
     * Shared between calendarPreferences() callers and the calendar store factory, so the store
     * works against the same preferences object that outside callers receive.
     */
    private Provider<CalendarPreferences> provideCalendarPreferences$sdk_ui_component_releaseProvider;

    /**
     * Read only by calendarSelectNotifier().
     */
    private Provider<CalendarSelectNotifier> provideCalendarSelectNotifierProvider;

    /**
     * Uncached adapter over the parent's scheduler factory, used only as an input to the calendar
     * store; the injection helpers call sdkComponent.rxSchedulerFactory() directly instead.
     */
    private Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

    /**
     * Uncached adapter over the parent's crash reporter, used only by the calendar store factory;
     * other consumers read sdkComponent.crashReporter() directly.
     */
    private Provider<CrashReporter> crashReporterProvider;

    /**
     * Calendar store built once from five inputs; because its DoubleCheck caches the result, it
     * keeps whatever context, scheduler factory and crash reporter the parent returned at the
     * moment of first creation.
     */
    private Provider<CalendarStore> provideCalendarStore$sdk_ui_component_releaseProvider;

    /**
     * Contact support analytics from SdkDummyAnalyticsModule, cached and returned by
     * contactSupportAnalytics().
     */
    private Provider<ContactSupportAnalytics> provideContactSupportAnalytics$sdk_ui_component_releaseProvider;

    /**
     * Contact support delegate from SdkCompatModule, cached and returned by
     * contactSupportDelegate().
     */
    private Provider<ContactSupportDelegate> provideContactSupportDelegate$sdk_ui_component_releaseProvider;

    /**
     * Uncached adapter over the parent's SdkAuthController, consumed only by the compat auth login
     * controller factory.
     */
    private Provider<SdkAuthController> sdkAuthControllerProvider;

    /**
     * Cached auth login controller, built on first use from SdkCompatModule and the
     * SdkAuthController adapter.
     */
    private Provider<DayOfEventCompatAuthLoginController> provideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseProvider;

    /**
     * Uncached adapter over the parent's OAuthClient, consumed only by the DayOfEventRouter
     * factory.
     */
    private Provider<OAuthClient> oAuthClientProvider;

    /**
     * Cached day-of-event router; it needs both the context and the OAuth client adapters.
     */
    private Provider<DayOfEventRouter> provideDayOfEventRouter$sdk_ui_component_releaseProvider;

    /**
     * Cached transfer router; this and the next two routers are read only by the router container
     * factory.
     */
    private Provider<TransferRouter> provideTransferRouter$sdk_ui_component_releaseProvider;

    private Provider<TransferAcceptRouter> provideTransferAcceptRouter$sdk_ui_component_releaseProvider;

    private Provider<TicketSaleRouter> provideTicketSaleRouter$sdk_ui_component_releaseProvider;

    /**
     * Container combining the four routers above; since each router provider is memoized, the
     * container always holds the same four instances, and outside code reaches them only through
     * dayOfEventRouterContainer().
     */
    private Provider<DayOfEventRouterContainer> provideDayOfEventRouterContainer$sdk_ui_component_releaseProvider;

    /**
     * Cached event tickets analytics from SdkDummyAnalyticsModule; this field and the other
     * analytics providers below each yield one shared instance per component.
     */
    private Provider<EventTicketsAnalytics> provideEventTicketAnalytics$sdk_ui_component_releaseProvider;

    private Provider<MyTicketsAnalytics> provideMyTicketsAnalytics$sdk_ui_component_releaseProvider;

    /**
     * Cached MyTicketsFeatureDelegate built from sdkMyTicketsFeatureDelegateModule, the same
     * module instance that supplies the secure entry feature during EventTicketMsv injection.
     */
    private Provider<MyTicketsFeatureDelegate> provideMyTicketsFeatureDelegateProvider;

    private Provider<MyTicketsPromptControllerAnalytics> provideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseProvider;

    /**
     * Cached MyTicketsRouter from SdkRoutingModule; unlike the four routers in the container it
     * needs no context.
     */
    private Provider<MyTicketsRouter> provideMyTicketsRouter$sdk_ui_component_releaseProvider;

    private Provider<OrderStatusAnalytics> provideOrderStatusAnalytics$sdk_ui_component_releaseProvider;

    private Provider<TicketSaleAnalytics> provideTicketSaleAnalytics$sdk_ui_component_releaseProvider;

    private Provider<TicketsCarouselAnalytics> provideTicketsCarouselAnalytics$sdk_ui_component_releaseProvider;

    private Provider<TransferAcceptAnalytics> provideTransferAcceptAnalytics$sdk_ui_component_releaseProvider;

    private Provider<TransferAcceptDeclineAnalytics> provideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseProvider;

    private Provider<TransferAnalytics> provideTransferAnalytics$sdk_ui_component_releaseProvider;

    /**
     * Holds the TransferCancelAnalytics binding under this name; transferCancelAnalytics() is its
     * only reader.
     */
    private Provider<TransferCancelAnalytics> provideTransferDeclineAnalytics$sdk_ui_component_releaseProvider;

    /**
     * Cached weather attribution from SdkWidgetModule, returned by weatherAttribution().
     */
    private Provider<WeatherAttribution> provideWeatherAttribution$sdk_ui_component_releaseProvider;

    /**
     * Only build() calls this constructor, so by now every module on the builder is non-null and
     * sdkComponent has passed its requirement check.
     */
    private DaggerGalroTroSdkSingletonComponent(Builder builder) {
        // Only the three objects that are used after construction are copied; all other modules
        // are read from the builder inside initialize and then dropped.
        this.sdkComponent = builder.sdkComponent;
        this.sdkMyTicketsFeatureDelegateModule = builder.sdkMyTicketsFeatureDelegateModule;
        this.sdkCompatModule = builder.sdkCompatModule;
        // Must run last so that the provider fields are set before any getter or inject method can
        // be called on the new instance.
        initialize(builder);

    }

    /**
     * Each call returns a new, empty builder; the caller must set sdkComponent before build() or
     * build throws.
     */
    public static GalroTroSdkSingletonComponent.Builder builder() {
        return new Builder();
    }

    /**
     * Fills every provider field once; nothing here creates a module-backed object yet, because
     * DoubleCheck defers each factory call to the first get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Adapters are assigned before the factories that take them, because a factory receives
        // the Provider reference at create time; if a field were still null when passed in, that
        // factory would hold null and fail on its first get().
        this.contextProvider = new ContextProvider(builder.sdkComponent);
        this.defaultSslProvider = new DefaultSslProviderProvider(builder.sdkComponent);
        // DoubleCheck.provider wraps the factory so that the first get() calls the module method
        // under a lock and later get() calls return that stored result, making the Picasso
        // instance shared across threads and callers.
        this.providePicasso$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkPicassoModule_ProvidePicasso$sdk_ui_component_releaseFactory.create(builder.sdkPicassoModule, contextProvider, defaultSslProvider));
        // Calendar router is wrapped before the calendar store is wired, because the store factory
        // takes this provider as an input.
        this.provideCalendarRouter$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkCompatModule_ProvideCalendarRouter$sdk_ui_component_releaseFactory.create(builder.sdkCompatModule));
        this.provideDayOfEventFeatureSwitch$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_ui_component_releaseFactory.create(builder.sdkFeatureSwitchModule));
        this.provideDummyDayOfEventTrackingProvider =
                DoubleCheck.provider(SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory.create(builder.sdkDummyTrackingModule));
        this.provideChatFeatureDelegate$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkChatModule_ProvideChatFeatureDelegate$sdk_ui_component_releaseFactory.create(builder.sdkChatModule));
        this.provideCalendarFeatureDelegateProvider = DoubleCheck.provider(SdkCalendarModule_ProvideCalendarFeatureDelegateFactory.create(builder.sdkCalendarModule));
        // Preferences are wired ahead of the calendar store, which needs this provider as one of
        // its arguments.
        this.provideCalendarPreferences$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkCompatModule_ProvideCalendarPreferences$sdk_ui_component_releaseFactory.create(builder.sdkCompatModule));
        this.provideCalendarSelectNotifierProvider = DoubleCheck.provider(SdkCompatModule_ProvideCalendarSelectNotifierFactory.create(builder.sdkCompatModule));
        // Both adapters are created here, just before their only consumer, the calendar store
        // factory.
        this.rxSchedulerFactoryProvider = new RxSchedulerFactoryProvider(builder.sdkComponent);
        this.crashReporterProvider = new CrashReporterProvider(builder.sdkComponent);
        // First call to calendarStore() runs this chain: context and scheduler factory and crash
        // reporter are fetched fresh from the parent, preferences and router are taken from their
        // caches (building them if needed), then the module method builds the store; a second call
        // returns that stored store without touching any input.
        this.provideCalendarStore$sdk_ui_component_releaseProvider = DoubleCheck.provider(
                SdkCalendarModule_ProvideCalendarStore$sdk_ui_component_releaseFactory.create(
                        builder.sdkCalendarModule,
                        contextProvider,
                        rxSchedulerFactoryProvider,
                        provideCalendarPreferences$sdk_ui_component_releaseProvider,
                        crashReporterProvider,
                        provideCalendarRouter$sdk_ui_component_releaseProvider));
        // The analytics providers created from here on take only their module, so none of them
        // depends on the parent component.
        this.provideContactSupportAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideContactSupportAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideContactSupportDelegate$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkCompatModule_ProvideContactSupportDelegate$sdk_ui_component_releaseFactory.create(builder.sdkCompatModule));
        // Adapter created just before the auth login controller factory, its only consumer.
        this.sdkAuthControllerProvider = new SdkAuthControllerProvider(builder.sdkComponent);
        this.provideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseProvider = DoubleCheck.provider(
                SdkCompatModule_ProvideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseFactory.create(
                        builder.sdkCompatModule,
                        sdkAuthControllerProvider));
        // OAuth client adapter is needed only by the DayOfEventRouter factory on the next line.
        this.oAuthClientProvider = new OAuthClientProvider(builder.sdkComponent);
        // The router reads the context and OAuth client only when first built, not on each get().
        this.provideDayOfEventRouter$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkRoutingModule_ProvideDayOfEventRouter$sdk_ui_component_releaseFactory.create(
                        builder.sdkRoutingModule, contextProvider, oAuthClientProvider));
        this.provideTransferRouter$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkRoutingModule_ProvideTransferRouter$sdk_ui_component_releaseFactory.create(builder.sdkRoutingModule, contextProvider));
        this.provideTransferAcceptRouter$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkRoutingModule_ProvideTransferAcceptRouter$sdk_ui_component_releaseFactory.create(builder.sdkRoutingModule, contextProvider));
        this.provideTicketSaleRouter$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkRoutingModule_ProvideTicketSaleRouter$sdk_ui_component_releaseFactory.create(builder.sdkRoutingModule, contextProvider));
        // The container factory is created after all four router providers it receives, since each
        // of them must already be a non-null field at this point.
        this.provideDayOfEventRouterContainer$sdk_ui_component_releaseProvider = DoubleCheck.provider(
                SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_ui_component_releaseFactory.create(builder.sdkRoutingModule, provideDayOfEventRouter$sdk_ui_component_releaseProvider, provideTransferRouter$sdk_ui_component_releaseProvider, provideTransferAcceptRouter$sdk_ui_component_releaseProvider, provideTicketSaleRouter$sdk_ui_component_releaseProvider));
        this.provideEventTicketAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideEventTicketAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideMyTicketsAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideMyTicketsAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        // Unlike the analytics lines, this factory uses the module kept on this instance, which is
        // the same object stored in the sdkMyTicketsFeatureDelegateModule field.
        this.provideMyTicketsFeatureDelegateProvider =
                DoubleCheck.provider(SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory.create(builder.sdkMyTicketsFeatureDelegateModule));
        this.provideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        // The MyTicketsRouter factory takes no context, only the routing module.
        this.provideMyTicketsRouter$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkRoutingModule_ProvideMyTicketsRouter$sdk_ui_component_releaseFactory.create(builder.sdkRoutingModule));
        this.provideOrderStatusAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideTicketSaleAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideTicketsCarouselAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideTransferAcceptAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideTransferAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        this.provideTransferDeclineAnalytics$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_ui_component_releaseFactory.create(builder.sdkDummyAnalyticsModule));
        // Last assignment; after this every provider field used by getters and inject helpers is
        // non-null.
        this.provideWeatherAttribution$sdk_ui_component_releaseProvider =
                DoubleCheck.provider(SdkWidgetModule_ProvideWeatherAttribution$sdk_ui_component_releaseFactory.create(builder.sdkWidgetModule));
    }

    /**
     * Comes from the parent, not from the local Picasso provider; a null answer from the parent
     * raises NullPointerException with the message shown.
     */
    @Override
    public PicassoCompat dayOfEventPicasso() {
        return Preconditions.checkNotNull(sdkComponent.dayOfEventPicasso(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RxSchedulerFactory2 rxSchedulerFactory2() {
        // No caching here: each call asks the parent again, and the same holds for every
        // pass-through getter below.
        return Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory2(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Widget image cache supplied entirely by the parent.
     */
    @Override
    public WidgetsImageCache widgetImageCache() {
        return Preconditions.checkNotNull(sdkComponent.widgetImageCache(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Header image cache supplied entirely by the parent.
     */
    @Override
    public HeaderImageCache headerImageCache() {
        return Preconditions.checkNotNull(sdkComponent.headerImageCache(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Delegates to the helper that sets the logger and four worker fields; the returned instance
     * is discarded since the caller already holds it.
     */
    @Override
    public void inject(MyTicketsFetchWorker target) {
        injectMyTicketsFetchWorker(target);
    }

    /**
     * Delegates to the helper that sets the logger and the event tickets repository.
     */
    @Override
    public void inject(EventTicketsFetchWorker target) {
        injectEventTicketsFetchWorker(target);
    }

    /**
     * Same parent call that ContextProvider makes, so direct callers and the cached factories ask
     * the same source.
     */
    @Override
    public Context context() {
        return Preconditions.checkNotNull(sdkComponent.context(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ResourcesHelper resourcesHelper() {
        return Preconditions.checkNotNull(sdkComponent.resourcesHelper(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Logger also used by the worker and billing address injections.
     */
    @Override
    public Logger logger() {
        return Preconditions.checkNotNull(sdkComponent.logger(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Crash reporter also injected into several views and MyTicketsFetchWorker, always fetched
     * fresh from the parent.
     */
    @Override
    public CrashReporter crashReporter() {
        return Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PermissionChecker permissionChecker() {
        return Preconditions.checkNotNull(sdkComponent.permissionChecker(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Auth controller also injected into CalendarCustomRoutingActivity.
     */
    @Override
    public AuthController authController() {
        return Preconditions.checkNotNull(sdkComponent.authController(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also read by dayOfEventCompatPromptClient each time that getter runs.
     */
    @Override
    public CoreGalroTroApi coreGalroTroApi() {
        return Preconditions.checkNotNull(sdkComponent.coreGalroTroApi(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Second CoreGalroTroApi binding, distinct from coreGalroTroApi(), both obtained from the
     * parent.
     */
    @Override
    public CoreGalroTroApi coreGalroTroApiLongTimeout() {
        return Preconditions.checkNotNull(sdkComponent.coreGalroTroApiLongTimeout(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent call made by RxSchedulerFactoryProvider and by several view injections.
     */
    @Override
    public RxSchedulerFactory rxSchedulerFactory() {
        return Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Transfers controller typed as SdkTransfersController, taken from the parent.
     */
    @Override
    public SdkTransfersController transfersController() {
        return Preconditions.checkNotNull(sdkComponent.transfersController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserAutocomplete userAutocomplete() {
        return Preconditions.checkNotNull(sdkComponent.userAutocomplete(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ContactsDatabase contactsDatabase() {
        return Preconditions.checkNotNull(sdkComponent.contactsDatabase(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public NetworkStatusService networkStatusService() {
        return Preconditions.checkNotNull(sdkComponent.networkStatusService(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Payment methods store comes from the parent with no local wrapping.
     */
    @Override
    public RxPaymentMethodsStore rxPaymentMethodsStore() {
        return Preconditions.checkNotNull(sdkComponent.rxPaymentMethodsStore(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Payout methods store comes from the parent with no local wrapping.
     */
    @Override
    public RxPayoutMethodStore rxPayoutMethodsStore() {
        return Preconditions.checkNotNull(sdkComponent.rxPayoutMethodsStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentCardVault paymentCardVault() {
        return Preconditions.checkNotNull(sdkComponent.paymentCardVault(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MarketplaceController marketplaceController() {
        return Preconditions.checkNotNull(sdkComponent.marketplaceController(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Second Picasso binding from the parent, separate from dayOfEventPicasso and from
     * defaultPicasso.
     */
    @Override
    public PicassoCompat screenshotPicasso() {
        return Preconditions.checkNotNull(sdkComponent.screenshotPicasso(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also injected into EventTicketsFetchWorker.
     */
    @Override
    public EventTicketsRepository eventTicketsRepository() {
        return Preconditions.checkNotNull(sdkComponent.eventTicketsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also injected into MyTicketsFetchWorker.
     */
    @Override
    public MyTicketsBuzzfeedController myTicketsBuzzfeedController() {
        return Preconditions.checkNotNull(sdkComponent.myTicketsBuzzfeedController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GooglePayPassesRepository googlePayPassesRepository() {
        return Preconditions.checkNotNull(sdkComponent.googlePayPassesRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public WidgetsRepository widgetsRepository() {
        return Preconditions.checkNotNull(sdkComponent.widgetsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PdfRepository pdfRepository() {
        return Preconditions.checkNotNull(sdkComponent.pdfRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public CountryDeterminer countryDeterminer() {
        return Preconditions.checkNotNull(sdkComponent.countryDeterminer(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GalroTro galroTro() {
        return Preconditions.checkNotNull(sdkComponent.galroTro(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also injected into EventTicketMsv as its barcode request handler.
     */
    @Override
    public BarcodeImageLoader barcodeImageLoader() {
        return Preconditions.checkNotNull(sdkComponent.barcodeImageLoader(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PayoutMethodAnalytics payoutMethodAnalytics() {
        return Preconditions.checkNotNull(sdkComponent.payoutMethodAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PaymentMethodsAnalytics paymentMethodAnalytics() {
        return Preconditions.checkNotNull(sdkComponent.paymentMethodAnalytics(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent call made by DefaultSslProviderProvider for the Picasso factory.
     */
    @Override
    public DefaultSslProvider defaultSslProvider() {
        return Preconditions.checkNotNull(sdkComponent.defaultSslProvider(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Set of app initializables as returned by the parent; a null set is rejected but an empty one
     * is returned as is.
     */
    @Override
    public Set<AppInitializable> appInitializables() {
        return Preconditions.checkNotNull(sdkComponent.appInitializables(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TransactionsController transactionsController() {
        return Preconditions.checkNotNull(sdkComponent.transactionsController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MarketsController marketsController() {
        return Preconditions.checkNotNull(sdkComponent.marketsController(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent call made by SdkAuthControllerProvider.
     */
    @Override
    public SdkAuthController sdkAuthController() {
        return Preconditions.checkNotNull(sdkComponent.sdkAuthController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserClient userClient() {
        return Preconditions.checkNotNull(sdkComponent.userClient(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Same parent call made by OAuthClientProvider.
     */
    @Override
    public OAuthClient oAuthClient() {
        return Preconditions.checkNotNull(sdkComponent.oAuthClient(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also injected into MyTicketsFetchWorker as its preferences.
     */
    @Override
    public DayOfEventRepositoryPreferences dayOfEventRepositoryPreferences() {
        return Preconditions.checkNotNull(sdkComponent.dayOfEventRepositoryPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also injected into MyTicketsFetchWorker.
     */
    @Override
    public MyTicketsRepository myTicketsRepository() {
        return Preconditions.checkNotNull(sdkComponent.myTicketsRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ScreenshotImageCache eventTicketsImageCache() {
        return Preconditions.checkNotNull(sdkComponent.eventTicketsImageCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DayOfEventUpdateNotifier dayOfEventUpdateNotifier() {
        return Preconditions.checkNotNull(sdkComponent.dayOfEventUpdateNotifier(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GalroTroWorkManager galroTroWorkManager() {
        return Preconditions.checkNotNull(sdkComponent.galroTroWorkManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public LocationController locationController() {
        return Preconditions.checkNotNull(sdkComponent.locationController(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public GalroTroTransitions transitions() {
        return Preconditions.checkNotNull(sdkComponent.transitions(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Also injected into the parallax custom tickets view.
     */
    @Override
    public TranslationUpdater sensorTranslationUpdater() {
        return Preconditions.checkNotNull(sdkComponent.sensorTranslationUpdater(), "Cannot return null from a non-@Nullable component method");
    }

    /**
     * Only the crash reporter is set, through the base pointer featured injector.
     */
    @Override
    public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedView target) {
        injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(target);
    }

    /**
     * Nothing to inject for this view, so the call does nothing.
     */
    @Override
    public void inject(MyTicketsBuzzfeedIngestionView target) {}

    /**
     * Shares the base pointer featured injector with the plain featured view, setting only the
     * crash reporter.
     */
    @Override
    public void inject(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView target) {
        injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(target);
    }

    @Override
    public void inject(MyTicketsBuzzfeedEventTicketsPointerCompactView target) {
        injectMyTicketsBuzzfeedEventTicketsPointerCompactView(target);
    }

    @Override
    public void inject(MyTicketsBuzzfeedPromptNormalView target) {
        injectMyTicketsBuzzfeedPromptNormalView(target);
    }

    @Override
    public void inject(MyTicketsBuzzfeedTransferIncomingNormalView target) {
        injectMyTicketsBuzzfeedTransferIncomingNormalView(target);
    }

    /**
     * Nothing to inject for this view, so the call does nothing.
     */
    @Override
    public void inject(MyTicketsBuzzfeedListVerticalHeaderView target) {}

    /**
     * Unlike dayOfEventPicasso, this returns the locally built, memoized Picasso, the same
     * instance the view injections use.
     */
    @Override
    public PicassoCompat defaultPicasso() {
        return providePicasso$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public void inject(EventTicketMsv target) {
        injectEventTicketMsv(target);
    }

    /**
     * Nothing to inject for this view.
     */
    @Override
    public void inject(EventTicketsBarcodeRectangleView target) {}

    /**
     * Nothing to inject for this view.
     */
    @Override
    public void inject(EventTicketsBarcodeRectangleGateView target) {}

    @Override
    public void inject(EventTicketsLargeCardBackgroundView target) {
        injectEventTicketsLargeCardBackgroundView(target);
    }

    @Override
    public void inject(EventTicketsLargeCardTextView target) {
        injectEventTicketsLargeCardTextView(target);
    }

    @Override
    public void inject(EventTicketsImageBackgroundView target) {
        injectEventTicketsImageBackgroundView(target);
    }

    /**
     * Nothing to inject for this view.
     */
    @Override
    public void inject(EventTicketsBarcodeSquareView target) {}

    @Override
    public void inject(EventTicketsImageBackgroundCustomTicketsParallaxView target) {
        injectEventTicketsImageBackgroundCustomTicketsParallaxView(target);
    }

    @Override
    public void inject(EventTicketsImageBackgroundCustomTicketsNoParallaxView target) {
        injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(target);
    }

    @Override
    public void inject(EventTicketsBackgroundCustomTicketsView target) {
        injectEventTicketsBackgroundCustomTicketsView(target);
    }

    @Override
    public void inject(BrandToolbarHeaderView target) {
        injectBrandToolbarHeaderView(target);
    }

    @Override
    public void inject(BillingAddressView target) {
        injectBillingAddressView(target);
    }

    @Override
    public void inject(TransferSuggestionViewHolder target) {
        injectTransferSuggestionViewHolder(target);
    }

    @Override
    public void inject(TransferTicketView target) {
        injectTransferTicketView(target);
    }

    /**
     * Nothing to inject for this view.
     */
    @Override
    public void inject(TicketsCarouselItemView target) {}

    @Override
    public void inject(CalendarCustomRoutingActivity target) {
        injectCalendarCustomRoutingActivity(target);
    }

    @Override
    public void inject(MapWidgetLyftView target) {
        injectMapWidgetLyftView(target);
    }

    @Override
    public void inject(GenericListBannerView target) {
        injectGenericListBannerView(target);
    }

    @Override
    public void inject(GenericListRowItemView target) {
        injectGenericListRowItemView(target);
    }

    @Override
    public void inject(LiveChatBar target) {
        injectLiveChatBar(target);
    }

    @Override
    public void inject(GenericImageCardView target) {
        injectGenericImageCardView(target);
    }

    /**
     * Nothing to inject for this view.
     */
    @Override
    public void inject(EventTicketsHeaderView target) {}

    /**
     * Returns the one cached delegate; the first call triggers its creation by SdkCalendarModule.
     */
    @Override
    public CalendarFeatureDelegate calendarFeatureDelegate() {
        return provideCalendarFeatureDelegateProvider.get();
    }

    @Override
    public CalendarPreferences calendarPreferences() {
        return provideCalendarPreferences$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public CalendarRouter calendarRouter() {
        return provideCalendarRouter$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public CalendarSelectNotifier calendarSelectNotifier() {
        return provideCalendarSelectNotifierProvider.get();
    }

    /**
     * Returns the cached store; see initialize for what the first call builds.
     */
    @Override
    public CalendarStore calendarStore() {
        return provideCalendarStore$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public ChatFeatureDelegate chatFeatureDelegate() {
        return provideChatFeatureDelegate$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public ContactSupportAnalytics contactSupportAnalytics() {
        return provideContactSupportAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public ContactSupportDelegate contactSupportDelegate() {
        return provideContactSupportDelegate$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public DayOfEventCompatAuthLoginController dayOfEventCompatAuthLoginController() {
        // Cached controller wrapping the parent's SdkAuthController as it was when first
        // requested.
        return provideDayOfEventCompatAuthLoginController$sdk_ui_component_releaseProvider.get();
    }

    /**
     * Not cached: every call runs the compat module method again with the parent's current
     * scheduler factory and API, and either input being null throws before the module is called.
     */
    @Override
    public DayOfEventCompatPromptClient dayOfEventCompatPromptClient() {
        return SdkCompatModule_ProvideDayOfEventCompatPromptClient$sdk_ui_component_releaseFactory.proxyProvideDayOfEventCompatPromptClient$sdk_ui_component_release(sdkCompatModule, Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(sdkComponent.coreGalroTroApi(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public DayOfEventRouterContainer dayOfEventRouterContainer() {
        // Returns the shared container holding the four routers wired in initialize.
        return provideDayOfEventRouterContainer$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public EventTicketsAnalytics eventTicketsAnalytics() {
        return provideEventTicketAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public MyTicketsAnalytics myTicketsAnalytics() {
        return provideMyTicketsAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public MyTicketsFeatureDelegate myTicketsFeatureDelegate() {
        return provideMyTicketsFeatureDelegateProvider.get();
    }

    @Override
    public MyTicketsPromptControllerAnalytics myTicketsPromptControllerAnalytics() {
        return provideMyTicketsPromptControllerAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public MyTicketsRouter myTicketsRouter() {
        return provideMyTicketsRouter$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public OrderStatusAnalytics orderStatusAnalytics() {
        return provideOrderStatusAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public TicketSaleAnalytics ticketSaleAnalytics() {
        return provideTicketSaleAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public TicketsCarouselAnalytics ticketsCarouselAnalytics() {
        return provideTicketsCarouselAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public TransferAcceptAnalytics transferAcceptAnalytics() {
        return provideTransferAcceptAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public TransferAcceptDeclineAnalytics transferAcceptDeclineAnalytics() {
        return provideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public TransferAnalytics transferAnalytics() {
        return provideTransferAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public TransferCancelAnalytics transferCancelAnalytics() {
        // Backed by the provider stored as provideTransferDeclineAnalytics.
        return provideTransferDeclineAnalytics$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public WeatherAttribution weatherAttribution() {
        return provideWeatherAttribution$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public DayOfEventFeatureSwitch dayOfEventFeatureSwitch() {
        // Same instance injected into each GenericListRowItemView.
        return provideDayOfEventFeatureSwitch$sdk_ui_component_releaseProvider.get();
    }

    @Override
    public DayOfEventTracking dayOfEventTracking() {
        // Same instance injected into each GenericListRowItemView.
        return provideDummyDayOfEventTrackingProvider.get();
    }

    /**
     * Fields are set in order and each value is fetched from the parent at that moment; if any
     * parent getter returns null the NullPointerException stops the sequence, leaving earlier
     * fields set and later ones unset.
     */
    private MyTicketsFetchWorker injectMyTicketsFetchWorker(MyTicketsFetchWorker instance) {
        // Logger goes through LifecycleBoundWorker's injector, so this worker's fields and its
        // logger come from two injector classes.
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(sdkComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsBuzzfeedController(instance, Preconditions.checkNotNull(sdkComponent.myTicketsBuzzfeedController(), "Cannot return null from a non-@Nullable component method"));
        MyTicketsFetchWorker_MembersInjector.injectMyTicketsRepository(instance, Preconditions.checkNotNull(sdkComponent.myTicketsRepository(), "Cannot return null from a non-@Nullable component method"));
        MyTicketsFetchWorker_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(sdkComponent.dayOfEventRepositoryPreferences(), "Cannot return null from a non-@Nullable component method"));
        MyTicketsFetchWorker_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same pattern as the other worker: logger via the LifecycleBoundWorker injector, then the
     * repository from the parent.
     */
    private EventTicketsFetchWorker injectEventTicketsFetchWorker(EventTicketsFetchWorker instance) {
        LifecycleBoundWorker_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(sdkComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        EventTicketsFetchWorker_MembersInjector.injectEventTicketsRepository(instance, Preconditions.checkNotNull(sdkComponent.eventTicketsRepository(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The base pointer featured injector accepts this view, so only the crash reporter shared by
     * both featured views is set.
     */
    private MyTicketsBuzzfeedEventTicketsPointerFeaturedView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedView(MyTicketsBuzzfeedEventTicketsPointerFeaturedView instance) {
        MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView injectMyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView(MyTicketsBuzzfeedEventTicketsPointerFeaturedCustomTicketsView instance) {
        MyTicketsBuzzfeedEventTicketsBasePointerFeaturedView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each Picasso injection like this one calls the cached provider, so all such views receive
     * the same instance.
     */
    private MyTicketsBuzzfeedEventTicketsPointerCompactView injectMyTicketsBuzzfeedEventTicketsPointerCompactView(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
        MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private MyTicketsBuzzfeedPromptNormalView injectMyTicketsBuzzfeedPromptNormalView(MyTicketsBuzzfeedPromptNormalView instance) {
        MyTicketsBuzzfeedPromptNormalView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private MyTicketsBuzzfeedTransferIncomingNormalView injectMyTicketsBuzzfeedTransferIncomingNormalView(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
        MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    /**
     * Barcode handler and crash reporter come from the parent, while the secure entry feature is
     * asked of the kept module on every injection, with no caching.
     */
    private EventTicketMsv injectEventTicketMsv(EventTicketMsv instance) {
        EventTicketMsv_MembersInjector.injectBarcodeRequestHandler(instance, Preconditions.checkNotNull(sdkComponent.barcodeImageLoader(), "Cannot return null from a non-@Nullable component method"));
        // Calls the module method directly via the factory proxy; whether two views get the same
        // object depends on that module method.
        EventTicketMsv_MembersInjector.injectSecureEntryFeature(instance, SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory.proxyProvideSecureEntryFeature(sdkMyTicketsFeatureDelegateModule));
        EventTicketMsv_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Crash reporter is fetched fresh from the parent; Picasso is the shared cached instance.
     */
    private EventTicketsLargeCardBackgroundView injectEventTicketsLargeCardBackgroundView(EventTicketsLargeCardBackgroundView instance) {
        EventTicketsLargeCardBackgroundView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        EventTicketsLargeCardBackgroundView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private EventTicketsLargeCardTextView injectEventTicketsLargeCardTextView(EventTicketsLargeCardTextView instance) {
        EventTicketsLargeCardTextView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private EventTicketsImageBackgroundView injectEventTicketsImageBackgroundView(EventTicketsImageBackgroundView instance) {
        EventTicketsImageBackgroundView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    /**
     * The NoParallax injector sets the crash reporter, Picasso and scheduler factory on this view,
     * then the parallax injector adds the sensor translation updater, so this view receives one
     * more field than its NoParallax counterpart.
     */
    private EventTicketsImageBackgroundCustomTicketsParallaxView injectEventTicketsImageBackgroundCustomTicketsParallaxView(EventTicketsImageBackgroundCustomTicketsParallaxView instance) {
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
        EventTicketsImageBackgroundCustomTicketsParallaxView_MembersInjector.injectSensorTranslationUpdater(instance, Preconditions.checkNotNull(sdkComponent.sensorTranslationUpdater(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Same three fields as the parallax view, without the sensor translation updater.
     */
    private EventTicketsImageBackgroundCustomTicketsNoParallaxView injectEventTicketsImageBackgroundCustomTicketsNoParallaxView(EventTicketsImageBackgroundCustomTicketsNoParallaxView instance) {
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        EventTicketsImageBackgroundCustomTicketsNoParallaxView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the crash reporter is set, taken fresh from the parent.
     */
    private EventTicketsBackgroundCustomTicketsView injectEventTicketsBackgroundCustomTicketsView(EventTicketsBackgroundCustomTicketsView instance) {
        EventTicketsBackgroundCustomTicketsView_MembersInjector.injectCrashReporter(instance, Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Shared Picasso plus the parent's resources helper.
     */
    private BrandToolbarHeaderView injectBrandToolbarHeaderView(BrandToolbarHeaderView instance) {
        BrandToolbarHeaderView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        BrandToolbarHeaderView_MembersInjector.injectResourcesHelper(instance, Preconditions.checkNotNull(sdkComponent.resourcesHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only the logger is set.
     */
    private BillingAddressView injectBillingAddressView(BillingAddressView instance) {
        BillingAddressView_MembersInjector.injectLogger(instance, Preconditions.checkNotNull(sdkComponent.logger(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private TransferSuggestionViewHolder injectTransferSuggestionViewHolder(TransferSuggestionViewHolder instance) {
        TransferSuggestionViewHolder_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private TransferTicketView injectTransferTicketView(TransferTicketView instance) {
        TransferTicketView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    /**
     * Scheduler factory and auth controller come from the parent; the router is the cached one
     * also returned by calendarRouter() and used by the calendar store.
     */
    private CalendarCustomRoutingActivity injectCalendarCustomRoutingActivity(CalendarCustomRoutingActivity instance) {
        CalendarCustomRoutingActivity_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
        CalendarCustomRoutingActivity_MembersInjector.injectAuthController(instance, Preconditions.checkNotNull(sdkComponent.authController(), "Cannot return null from a non-@Nullable component method"));
        CalendarCustomRoutingActivity_MembersInjector.injectRouter(instance, provideCalendarRouter$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private MapWidgetLyftView injectMapWidgetLyftView(MapWidgetLyftView instance) {
        MapWidgetLyftView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    private GenericListBannerView injectGenericListBannerView(GenericListBannerView instance) {
        GenericListBannerView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    /**
     * Mixes both sources: three cached local objects and the parent's scheduler factory; the
     * feature switch and tracking are the same instances the public getters return.
     */
    private GenericListRowItemView injectGenericListRowItemView(GenericListRowItemView instance) {
        GenericListRowItemView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        GenericListRowItemView_MembersInjector.injectDayOfEventFeatureSwitch(instance, provideDayOfEventFeatureSwitch$sdk_ui_component_releaseProvider.get());
        GenericListRowItemView_MembersInjector.injectDayOfEventTracking(instance, provideDummyDayOfEventTrackingProvider.get());
        GenericListRowItemView_MembersInjector.injectRxSchedulerFactory(instance, Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * The chat delegate is the cached instance, so every LiveChatBar shares it with
     * chatFeatureDelegate() callers.
     */
    private LiveChatBar injectLiveChatBar(LiveChatBar instance) {
        LiveChatBar_MembersInjector.injectChatFeatureDelegate(instance, provideChatFeatureDelegate$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    /**
     * Only the shared Picasso instance is set.
     */
    private GenericImageCardView injectGenericImageCardView(GenericImageCardView instance) {
        GenericImageCardView_MembersInjector.injectPicasso(instance, providePicasso$sdk_ui_component_releaseProvider.get());
        return instance;
    }

    /**
     * Collects the parent component and module instances; the only setter is sdkComponent, so
     * every other module on the built component is the default instance created in build.
     */
    private static final class Builder implements GalroTroSdkSingletonComponent.Builder {

        private SdkCalendarModule sdkCalendarModule;

        private SdkChatModule sdkChatModule;

        private SdkCompatModule sdkCompatModule;

        private SdkComponent sdkComponent;

        private SdkDummyAnalyticsModule sdkDummyAnalyticsModule;

        private SdkDummyTrackingModule sdkDummyTrackingModule;

        private SdkFeatureSwitchModule sdkFeatureSwitchModule;

        private SdkMyTicketsFeatureDelegateModule sdkMyTicketsFeatureDelegateModule;

        private SdkPicassoModule sdkPicassoModule;

        private SdkRoutingModule sdkRoutingModule;

        private SdkWidgetModule sdkWidgetModule;

        @Override
        public GalroTroSdkSingletonComponent build() {
            // Each module left null is replaced with a new no-argument instance; calling build
            // twice on one builder reuses the modules created by the first call.
            if (sdkPicassoModule == null) {
                sdkPicassoModule = new SdkPicassoModule();
            }
            if (sdkMyTicketsFeatureDelegateModule == null) {
                sdkMyTicketsFeatureDelegateModule = new SdkMyTicketsFeatureDelegateModule();
            }
            if (sdkCompatModule == null) {
                sdkCompatModule = new SdkCompatModule();
            }
            if (sdkFeatureSwitchModule == null) {
                sdkFeatureSwitchModule = new SdkFeatureSwitchModule();
            }
            if (sdkDummyTrackingModule == null) {
                sdkDummyTrackingModule = new SdkDummyTrackingModule();
            }
            if (sdkChatModule == null) {
                sdkChatModule = new SdkChatModule();
            }
            if (sdkCalendarModule == null) {
                sdkCalendarModule = new SdkCalendarModule();
            }
            if (sdkDummyAnalyticsModule == null) {
                sdkDummyAnalyticsModule = new SdkDummyAnalyticsModule();
            }
            if (sdkRoutingModule == null) {
                sdkRoutingModule = new SdkRoutingModule();
            }
            if (sdkWidgetModule == null) {
                sdkWidgetModule = new SdkWidgetModule();
            }
            // Throws IllegalStateException naming SdkComponent when sdkComponent was never set;
            // modules have already been defaulted by then, which has no effect if this throws.
            Preconditions.checkBuilderRequirement(sdkComponent, SdkComponent.class);
            // The builder itself is passed, so the constructor and initialize read the modules
            // straight from these fields.
            return new DaggerGalroTroSdkSingletonComponent(this);
        }

        @Override
        public Builder sdkComponent(SdkComponent sdkComponent) {
            // Null is refused right away with NullPointerException instead of being caught later
            // in build; returns this so calls can be chained.
            this.sdkComponent = Preconditions.checkNotNull(sdkComponent);
            return this;
        }
    }

    /**
     * Adapts the parent's context getter into a Provider for the module factories; it holds no
     * value, so each get() calls the parent and null-checks the result.
     */
    private static class ContextProvider implements Provider<Context> {

        private final SdkComponent sdkComponent;

        ContextProvider(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public Context get() {
            return Preconditions.checkNotNull(sdkComponent.context(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter for the SSL provider with the same uncached, null-checked behaviour as
     * ContextProvider.
     */
    private static class DefaultSslProviderProvider implements Provider<DefaultSslProvider> {

        private final SdkComponent sdkComponent;

        DefaultSslProviderProvider(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public DefaultSslProvider get() {
            return Preconditions.checkNotNull(sdkComponent.defaultSslProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter for the scheduler factory, used only by the calendar store factory.
     */
    private static class RxSchedulerFactoryProvider implements Provider<RxSchedulerFactory> {

        private final SdkComponent sdkComponent;

        RxSchedulerFactoryProvider(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public RxSchedulerFactory get() {
            return Preconditions.checkNotNull(sdkComponent.rxSchedulerFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter for the crash reporter, used only by the calendar store factory.
     */
    private static class CrashReporterProvider implements Provider<CrashReporter> {

        private final SdkComponent sdkComponent;

        CrashReporterProvider(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public CrashReporter get() {
            return Preconditions.checkNotNull(sdkComponent.crashReporter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter for SdkAuthController, used only by the compat auth login controller
     * factory.
     */
    private static class SdkAuthControllerProvider implements Provider<SdkAuthController> {

        private final SdkComponent sdkComponent;

        SdkAuthControllerProvider(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public SdkAuthController get() {
            return Preconditions.checkNotNull(sdkComponent.sdkAuthController(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Provider adapter for OAuthClient, used only by the day-of-event router factory.
     */
    private static class OAuthClientProvider implements Provider<OAuthClient> {

        private final SdkComponent sdkComponent;

        OAuthClientProvider(SdkComponent sdkComponent) {
            this.sdkComponent = sdkComponent;
        }

        @Override
        public OAuthClient get() {
            return Preconditions.checkNotNull(sdkComponent.oAuthClient(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
