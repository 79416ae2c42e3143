/*
 * Exposes the objects held in the SDK's Dagger graph to code that cannot take them by constructor
 * injection. Callers fetch the component from SdkComponentManager.getSdkComponent() and call one
 * of these methods. Because SdkComponent extends this interface, Dagger generates each method's
 * body and resolves it against the modules listed on that component. A method returns a shared
 * instance only when its binding carries the component's scope; otherwise each call builds a new
 * object.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context

import com.galrotro.android.common.ResourcesHelper
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.contract.PermissionChecker
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryInjector
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.image.DayOfEventPicassoInjector
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.location.controller.LocationController
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2Injector
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore
import com.galrotro.android.sdk.payment.vault.PaymentCardVault
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics
import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import com.galrotro.android.sdk.sale.MarketplaceController
import com.galrotro.android.sdk.transaction.TransactionsController
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.sensor.TranslationUpdater
import com.galrotro.android.social.UserAutocomplete
import com.galrotro.android.social.contacts.ContactsDatabase
import com.galrotro.android.transfer.SdkTransfersController
import com.galrotro.android.transitions.GalroTroTransitions
import com.galrotro.android.work.GalroTroWorkManager
import com.galrotro.barcode.BarcodeImageLoader
import com.galrotro.java.util.network.DefaultSslProvider
import com.sebchlan.picassocompat.PicassoCompat

/**
 * The extra parent interfaces add their own provision or injection methods. Dagger must be able to
 * satisfy every one of them, or the graph fails to compile.
 */
interface SdkComponentBinder: DayOfEventPicassoInjector, DayOfEventRepositoryInjector, RxSchedulerFactory2Injector{
    /**
     * SdkUtilModule provides this as a new AndroidPermissionChecker(context). That provider has no
     * scope annotation, so each call returns a fresh instance.
     */
    fun permissionChecker(): PermissionChecker
    fun authController(): AuthController
    fun userAutocomplete(): UserAutocomplete
    fun countryDeterminer(): CountryDeterminer
    fun networkStatusService(): NetworkStatusService
    fun crashReporter(): CrashReporter
    fun rxSchedulerFactory(): RxSchedulerFactory
    fun logger(): Logger
    fun contactsDatabase(): ContactsDatabase
    /**
     * This is also built by SdkUtilModule, as a new ResourcesHelperImpl wrapping the graph's
     * Context on every call.
     */
    fun resourcesHelper(): ResourcesHelper
    fun galroTro(): GalroTro
    fun barcodeImageLoader(): BarcodeImageLoader
    fun payoutMethodAnalytics(): PayoutMethodAnalytics
    fun paymentMethodAnalytics(): PaymentMethodsAnalytics
    fun defaultSslProvider(): DefaultSslProvider
    fun locationController(): LocationController
    fun sensorTranslationUpdater(): TranslationUpdater
    fun coreGalroTroApi(): CoreGalroTroApi
    fun coreGalroTroApiLongTimeout(): CoreGalroTroApi
    fun transitions(): GalroTroTransitions
    /**
     * This is the same Context binding that SdkUtilModule's providers receive when they build the
     * permission checker and resources helper.
     */
    fun context(): Context
    fun screenshotPicasso(): PicassoCompat
    /**
     * Kotlin's MutableSet is java.util.Set on the JVM, which is the type Dagger uses for set
     * bindings.
     */
    fun appInitializables(): MutableSet<AppInitializable>
    fun galroTroWorkManager(): GalroTroWorkManager

    /**
     * These controllers and stores cover the SDK's payment, payout, sales, transaction, transfer
     * and user features.
     */
    fun rxPaymentMethodsStore(): RxPaymentMethodsStore
    fun paymentCardVault(): PaymentCardVault
    fun transactionsController(): TransactionsController
    fun transfersController(): SdkTransfersController
    fun rxPayoutMethodsStore(): RxPayoutMethodStore
    fun marketsController(): MarketsController
    fun myTicketsBuzzfeedController(): MyTicketsBuzzfeedController
    fun marketplaceController(): MarketplaceController
    fun sdkAuthController(): SdkAuthController
    fun userClient(): UserClient
    fun oAuthClient(): OAuthClient

    /**
     * These day-of-event repositories are exposed to callers outside the graph in the same way as
     * the SDK's other objects.
     */
    fun dayOfEventRepositoryPreferences(): DayOfEventRepositoryPreferences
    fun myTicketsRepository(): MyTicketsRepository
    fun eventTicketsRepository(): EventTicketsRepository
    fun eventTicketsImageCache(): ScreenshotImageCache
    fun pdfRepository(): PdfRepository
    fun dayOfEventUpdateNotifier(): DayOfEventUpdateNotifier
    fun googlePayPassesRepository(): GooglePayPassesRepository
    fun widgetsRepository(): WidgetsRepository
}
