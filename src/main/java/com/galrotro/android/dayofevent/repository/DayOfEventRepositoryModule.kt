/*
 * Wires the day-of-event repository layer for Dagger, composing APIs, disk caches, image stores
 * and image caches into repositories for my tickets, event tickets, widgets, Google Pay passes and
 * PDFs. Image data flows from a Picasso-backed store to a cache that wraps it, and then to a
 * repository. The JSON disk caches share the file manager, Gson, the crash reporter and a write
 * Scheduler. Several repositories and caches are also contributed to a set of
 * DayOfEventCachePurger, and the my-tickets repository to a set of AppInitializable, so other code
 * can purge or initialize them as a group. No binding here carries a scope annotation, so each
 * request runs its provider again and gets a new instance.
 */
package com.galrotro.android.dayofevent.repository

import com.google.gson.Gson
import com.galrotro.android.contract.AppInitializable
import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi
import com.galrotro.android.dayofevent.eventtickets.api.GooglePayPassesApi
import com.galrotro.android.dayofevent.eventtickets.api.pdf.PdfApi
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcherImpl
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepository
import com.galrotro.android.dayofevent.repository.eventtickets.GooglePayPassesRepositoryImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCacheImpl
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageStore
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageStoreImpl
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.DefaultEventTicketScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.EventTicketsScreenshotStore
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCacheImpl
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCache
import com.galrotro.android.dayofevent.repository.pdf.PdfDiskCacheImpl
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository
import com.galrotro.android.dayofevent.repository.pdf.PdfRepositoryImpl
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager
import com.galrotro.android.dayofevent.repository.widgets.WidgetImageStoreImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsDiskCacheImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCache
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageCacheImpl
import com.galrotro.android.dayofevent.repository.widgets.WidgetsImageStore
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository
import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepositoryImpl
import com.galrotro.android.dayofevent.widgets.api.WidgetsApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.work.GalroTroWorkManager
import com.sebchlan.picassocompat.PicassoCompat

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

/**
 * Holds no state; each provider only constructs an object or returns its argument, and Dagger
 * builds every dependency before calling the method that needs it, whatever the source order.
 */
@Module
class DayOfEventRepositoryModule {

    /**
     * Receives no API object here; it is built from the file manager, Gson, the prefetch manager
     * and the buzzfeed controller, plus the notifier, work manager, auth controller and crash
     * reporter shared with other repositories.
     */
    @Provides
    fun provideMyTicketsRepository(
        fileManager: DayOfEventRepositoryFileManager,
        gson: Gson,
        buzzfeedController: MyTicketsBuzzfeedController,
        crashReporter: CrashReporter,
        prefetchManager: PrefetchManager,
        updateNotifier: DayOfEventUpdateNotifier,
        galroTroWorkManager: GalroTroWorkManager,
        authController: AuthController
    ): MyTicketsRepository {
        return MyTicketsRepositoryImpl(
            fileManager = fileManager,
            gson = gson,
            prefetchManager = prefetchManager,
            crashReporter = crashReporter,
            buzzfeedController = buzzfeedController,
            updateNotifier = updateNotifier,
            galroTroWorkManager = galroTroWorkManager,
            authController = authController
        )
    }

    /**
     * Several parameters map to differently named constructor arguments (eventTicketsDiskCache to
     * diskCache, screenshotImageCache to screenshotCache, galroTroWorkManager to workManager), so
     * renaming either side means updating the named arguments too.
     */
    @Provides
    fun provideEventTicketsRepository(
        eventTicketsApi: EventTicketsApi,
        eventTicketsDiskCache: EventTicketsDiskCache,
        screenshotImageCache: ScreenshotImageCache,
        headerImageCache: HeaderImageCache,
        dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        eventTicketsRefetcher: EventTicketsRefetcher,
        rxSchedulerFactory: RxSchedulerFactory2,
        galroTroWorkManager: GalroTroWorkManager,
        authController: AuthController
    ): EventTicketsRepository {
        return EventTicketsRepositoryImpl(
            eventTicketsApi = eventTicketsApi,
            diskCache = eventTicketsDiskCache,
            screenshotCache = screenshotImageCache,
            headerImageCache = headerImageCache,
            updateNotifier = dayOfEventUpdateNotifier,
            crashReporter = crashReporter,
            eventTicketsRefetcher = eventTicketsRefetcher,
            rxSchedulerFactory = rxSchedulerFactory,
            workManager = galroTroWorkManager,
            authController = authController
        )
    }

    /**
     * Same shape as the event tickets repository without the refetcher, work manager or a second
     * image cache; its single image cache comes from widgetsImageCache below.
     */
    @Provides
    fun provideWidgetsRepository(
        api: WidgetsApi,
        diskCache: WidgetsDiskCache,
        imageCache: WidgetsImageCache,
        updateNotifier: DayOfEventUpdateNotifier,
        crashReporter: CrashReporter,
        rxSchedulerFactory: RxSchedulerFactory2,
        authController: AuthController
    ): WidgetsRepository {
        return WidgetsRepositoryImpl(
            api = api,
            diskCache = diskCache,
            imageCache = imageCache,
            updateNotifier = updateNotifier,
            crashReporter = crashReporter,
            rxSchedulerFactory = rxSchedulerFactory,
            authController = authController
        )
    }

    /**
     * Built from its API and the scheduler factory alone, with no disk cache, notifier, crash
     * reporter or auth controller.
     */
    @Provides
    fun provideGooglePayPassesRepository(
        googlePayPassesApi: GooglePayPassesApi,
        rxSchedulerFactory: RxSchedulerFactory2
    ): GooglePayPassesRepository {
        return GooglePayPassesRepositoryImpl(
            api = googlePayPassesApi,
            rxSchedulerFactory2 = rxSchedulerFactory
        )
    }

    @Provides
    fun provideEventTicketsRefetcher(
        rxSchedulerFactory: RxSchedulerFactory2
    ): EventTicketsRefetcher {
        return EventTicketsRefetcherImpl(
            rxSchedulerFactory = rxSchedulerFactory
        )
    }

    /**
     * The names screenshotPicasso and doePicasso do not pick different instances: with no
     * qualifier annotation, Dagger resolves both to the same PicassoCompat binding.
     */
    @Provides
    fun provideDefaultScreenshotStore(
        screenshotPicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
        fileManager: DayOfEventRepositoryFileManager
    ): EventTicketsScreenshotStore {
        return DefaultEventTicketScreenshotStore(
            picasso = screenshotPicasso,
            schedulerFactory = rxSchedulerFactory,
            fileManager = fileManager
        )
    }

    /**
     * The screenshot, widget and header image stores take the same three inputs and differ only in
     * the implementation class constructed.
     */
    @Provides
    fun provideWidgetImageStore(
        doePicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
        fileManager: DayOfEventRepositoryFileManager
    ): WidgetsImageStore {
        return WidgetImageStoreImpl(
            picasso = doePicasso,
            schedulerFactory = rxSchedulerFactory,
            fileManager = fileManager
        )
    }

    @Provides
    fun provideHeaderImageStore(
        doePicasso: PicassoCompat,
        rxSchedulerFactory: RxSchedulerFactory2,
        fileManager: DayOfEventRepositoryFileManager
    ): HeaderImageStore {
        return HeaderImageStoreImpl(
            picasso = doePicasso,
            schedulerFactory = rxSchedulerFactory,
            fileManager = fileManager
        )
    }

    /**
     * Each image cache wraps the matching store from the providers above, so that store binding
     * must resolve before the cache can be built; Dagger ignores method names, so the missing
     * provide prefix has no effect.
     */
    @Provides
    fun eventTicketsImageCache(
        eventTicketsScreenshotStore: EventTicketsScreenshotStore,
        rxSchedulerFactory: RxSchedulerFactory2
    ): ScreenshotImageCache {
        return ScreenshotImageCacheImpl(
            screenshotStore = eventTicketsScreenshotStore,
            rxSchedulerFactory2 = rxSchedulerFactory
        )
    }

    @Provides
    fun widgetsImageCache(
        widgetsImageStore: WidgetsImageStore,
        rxSchedulerFactory: RxSchedulerFactory2
    ): WidgetsImageCache {
        return WidgetsImageCacheImpl(
            widgetsImageStore = widgetsImageStore,
            rxSchedulerFactory = rxSchedulerFactory
        )
    }

    @Provides
    fun headerImageCache(
        headerImageStore: HeaderImageStore,
        rxSchedulerFactory: RxSchedulerFactory2
    ): HeaderImageCache {
        return HeaderImageCacheImpl(
            headerImageStore = headerImageStore,
            rxSchedulerFactory = rxSchedulerFactory
        )
    }

    // Single-threaded so that disk writes are serialized
    @Provides
    fun provideWriteScheduler(): Scheduler {
        // With no scope, each request for Scheduler creates a new single-thread executor, so the
        // event tickets and widgets disk caches each get their own thread. Writes are therefore
        // serialized within each cache, but not between the two. The binding is unqualified, so
        // any plain Scheduler injected from this graph resolves here.
        return Schedulers.from(
            Executors.newSingleThreadScheduledExecutor { runnable ->
                Thread(runnable)
            }
        )
    }

    /**
     * The single-thread write scheduler makes this cache's scheduled writes run one at a time, in
     * the order they were submitted.
     */
    @Provides
    fun provideEventTicketsCache(
        fileManager: DayOfEventRepositoryFileManager,
        scheduler: Scheduler,
        gson: Gson,
        crashReporter: CrashReporter
    ): EventTicketsDiskCache {
        return EventTicketsDiskCacheImpl(
            fileManager = fileManager,
            writeScheduler = scheduler,
            gson = gson,
            crashReporter = crashReporter
        )
    }

    @Provides
    fun provideWidgetCache(
        fileManager: DayOfEventRepositoryFileManager,
        scheduler: Scheduler,
        gson: Gson,
        crashReporter: CrashReporter
    ): WidgetsDiskCache {
        return WidgetsDiskCacheImpl(
            fileManager = fileManager,
            writeScheduler = scheduler,
            gson = gson,
            crashReporter = crashReporter
        )
    }

    /**
     * Depends on PdfDiskCache, whose provider follows; Dagger resolves the dependency regardless
     * of where the provider sits in the file.
     */
    @Provides
    fun providePdfRepository(pdfApi: PdfApi, pdfDiskCache: PdfDiskCache): PdfRepository {
        return PdfRepositoryImpl(pdfApi, pdfDiskCache)
    }

    /**
     * Unlike the JSON caches, the PDF cache receives only the file manager: no Gson, write
     * scheduler or crash reporter.
     */
    @Provides
    fun providePdfDiskCache(fileManager: DayOfEventRepositoryFileManager): PdfDiskCache {
        return PdfDiskCacheImpl(fileManager)
    }

    @Provides
    @IntoSet
    fun provideEventTicketPurger(eventTicketsRepository: EventTicketsRepository): DayOfEventCachePurger {
        return eventTicketsRepository
    }

    @Provides
    @IntoSet
    fun provideHeaderImageCachePurger(headerImageCache: HeaderImageCache): DayOfEventCachePurger {
        return headerImageCache
    }

    /**
     * Contributes to Set<AppInitializable>, not to the purger set, so whoever consumes that set
     * initializes the my-tickets repository.
     */
    @Provides
    @IntoSet
    fun provideMyTicketsRespositoryAppInitializable(myTicketsRepository: MyTicketsRepository): AppInitializable {
        return myTicketsRepository
    }

    @Provides
    @IntoSet
    fun providePdfCachePurger(pdfRepository: PdfRepository): DayOfEventCachePurger {
        return pdfRepository
    }

    @Provides
    @IntoSet
    fun provideScreenshotImageCachePurger(screenshotImageCache: ScreenshotImageCache): DayOfEventCachePurger {
        return screenshotImageCache
    }

    @Provides
    @IntoSet
    fun provideWidgetPurger(widgetsRepository: WidgetsRepository): DayOfEventCachePurger {
        return widgetsRepository
    }

    @Provides
    @IntoSet
    fun provideWidgetsImageCachePurger(widgetsImageCache: WidgetsImageCache): DayOfEventCachePurger {
        return widgetsImageCache
    }
}
