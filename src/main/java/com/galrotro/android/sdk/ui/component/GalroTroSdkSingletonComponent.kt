/*
 * Declares the SDK's shared Dagger graph. It takes SdkComponent as a dependency, assembles the
 * listed Sdk modules and inherits inject methods from the view injector interfaces it extends.
 * Provision methods expose selected bindings to dependent components such as
 * GalroTroFragmentComponent. One instance is built lazily in the companion object from
 * SdkComponentManager.getSdkComponent(), so that SDK component must be obtainable when the
 * singleton is first read.
 */
package com.galrotro.android.sdk.ui.component

import com.galrotro.android.dayofevent.DayOfEventRouterContainer
import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate
import com.galrotro.android.dayofevent.calendar.CalendarRouter
import com.galrotro.android.dayofevent.calendar.CalendarSelectNotifier
import com.galrotro.android.dayofevent.calendar.CalendarViewInjector
import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences
import com.galrotro.android.dayofevent.calendar.data.CalendarStore
import com.galrotro.android.dayofevent.chat.ChatFeatureDelegate
import com.galrotro.android.dayofevent.chat.LiveChatBarViewInjector
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController
import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient
import com.galrotro.android.dayofevent.contactsupport.ContactSupportAnalytics
import com.galrotro.android.dayofevent.contactsupport.ContactSupportDelegate
import com.galrotro.android.dayofevent.eventtickets.EventTicketsViewInjector
import com.galrotro.android.dayofevent.eventtickets.analytics.EventTicketsAnalytics
import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch
import com.galrotro.android.dayofevent.generic.content.GenericContentViewInjector
import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate
import com.galrotro.android.dayofevent.mytickets.MyTicketsRouter
import com.galrotro.android.dayofevent.mytickets.MyTicketsViewInjector
import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics
import com.galrotro.android.dayofevent.mytickets.analytics.MyTicketsAnalytics
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics
import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics
import com.galrotro.android.dayofevent.orderstatus.OrderStatusViewInjector
import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics
import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselViewInjector
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking
import com.galrotro.android.dayofevent.transfer.TransferAnalytics
import com.galrotro.android.dayofevent.transfer.TransferViewInjector
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptViewInjector
import com.galrotro.android.dayofevent.ui.DayOfEventUiViewInjector
import com.galrotro.android.dayofevent.widgets.WidgetViewInjector
import com.galrotro.android.dayofevent.widgets.directions.MapWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.genericlist.GenericListWidgetViewInjector
import com.galrotro.android.dayofevent.widgets.weather.WeatherAttribution
import com.galrotro.android.payment.BillingAddressViewInjector
import com.galrotro.android.sdk.dagger.SdkComponent
import com.galrotro.android.sdk.dagger.SdkComponentBinder
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.ui.component.dagger.SdkCalendarModule
import com.galrotro.android.sdk.ui.component.dagger.SdkChatModule
import com.galrotro.android.sdk.ui.component.dagger.SdkCompatModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyAnalyticsModule
import com.galrotro.android.sdk.ui.component.dagger.SdkDummyTrackingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkFeatureSwitchModule
import com.galrotro.android.sdk.ui.component.dagger.SdkMyTicketsFeatureDelegateModule
import com.galrotro.android.sdk.ui.component.dagger.SdkPicassoModule
import com.galrotro.android.sdk.ui.component.dagger.SdkRoutingModule
import com.galrotro.android.sdk.ui.component.dagger.SdkWidgetModule
import com.galrotro.android.ui.widgets.BrandToolbarHeaderViewInjector
import dagger.Component

/**
 * Bindings come from these modules plus what SdkComponent exposes. If one type is bound twice, in
 * two modules or in a module and SdkComponent, Dagger rejects the graph. The component has no
 * scope annotation, so any unscoped binding yields a new object on each provision call.
 */
@Component(
    modules = [
        SdkCalendarModule::class,
        SdkChatModule::class,
        SdkCompatModule::class,
        SdkDummyAnalyticsModule::class,
        SdkDummyTrackingModule::class,
        SdkFeatureSwitchModule::class,
        SdkMyTicketsFeatureDelegateModule::class,
        SdkPicassoModule::class,
        SdkRoutingModule::class,
        SdkWidgetModule::class,
    ],
    dependencies = [SdkComponent::class]
)
/**
 * Each inherited injector interface contributes its inject methods, which Dagger implements
 * against this graph, so those targets are injected without a fragment component.
 */
interface GalroTroSdkSingletonComponent : SdkComponentBinder,
    MyTicketsViewInjector,
    EventTicketsViewInjector,
    TicketsCarouselViewInjector,
    OrderStatusViewInjector,
    GenericContentViewInjector,
    DayOfEventUiViewInjector,
    BrandToolbarHeaderViewInjector,
    BillingAddressViewInjector,
    TransferViewInjector,
    TransferAcceptViewInjector,
    CalendarViewInjector,
    MapWidgetViewInjector,
    GenericListWidgetViewInjector,
    LiveChatBarViewInjector,
    WidgetViewInjector {

    /**
     * These provision methods are all that dependent components, such as
     * GalroTroFragmentComponent, can obtain from this graph. Removing one hides that type from
     * them, and their graphs then fail to build.
     */
    fun contactSupportDelegate(): ContactSupportDelegate

    /**
     * Each listed type must resolve from a module or SdkComponent when the code is generated; a
     * missing binding stops the component from compiling.
     */
    fun transferAnalytics(): TransferAnalytics
    fun transferAcceptDeclineAnalytics(): TransferAcceptDeclineAnalytics
    fun transferAcceptAnalytics(): TransferAcceptAnalytics
    fun transferCancelAnalytics(): TransferCancelAnalytics

    fun eventTicketsAnalytics(): EventTicketsAnalytics

    fun orderStatusAnalytics(): OrderStatusAnalytics

    fun myTicketsAnalytics(): MyTicketsAnalytics

    fun myTicketsPromptControllerAnalytics(): MyTicketsPromptControllerAnalytics

    fun ticketSaleAnalytics(): TicketSaleAnalytics

    fun ticketsCarouselAnalytics(): TicketsCarouselAnalytics

    fun dayOfEventRouterContainer(): DayOfEventRouterContainer

    fun contactSupportAnalytics(): ContactSupportAnalytics

    fun myTicketsFeatureDelegate(): MyTicketsFeatureDelegate

    fun calendarFeatureDelegate(): CalendarFeatureDelegate

    fun dayOfEventFeatureSwitch(): DayOfEventFeatureSwitch

    fun myTicketsRouter(): MyTicketsRouter

    fun dayOfEventCompatAuthLoginController(): DayOfEventCompatAuthLoginController

    fun calendarRouter(): CalendarRouter

    fun calendarStore(): CalendarStore

    fun dayOfEventCompatPromptClient(): DayOfEventCompatPromptClient

    fun calendarSelectNotifier(): CalendarSelectNotifier

    fun calendarPreferences(): CalendarPreferences

    fun chatFeatureDelegate(): ChatFeatureDelegate

    fun dayOfEventTracking(): DayOfEventTracking

    fun weatherAttribution(): WeatherAttribution

    @Component.Builder
    interface Builder {
        /**
         * The generated builder's build throws IllegalStateException if this required dependency
         * was never set.
         */
        fun sdkComponent(component: SdkComponent): Builder

        fun build(): GalroTroSdkSingletonComponent
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first reads share one built graph.
         * If the builder throws, nothing is cached, and the next read tries again.
         */
        val component: GalroTroSdkSingletonComponent by lazy {
            DaggerGalroTroSdkSingletonComponent.builder()
                .sdkComponent(SdkComponentManager.getSdkComponent())
                .build()
        }
    }
}
