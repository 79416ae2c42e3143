/*
 * Supplies the EventTicketsRepository, the object in this package with the widest set of inputs:
 * the tickets API, the disk cache, the screenshot and header image caches, an update notifier, a
 * crash reporter, the refetcher, a scheduler factory, a work manager and an auth controller. get()
 * hands the module and all ten providers to provideInstance. provideInstance resolves each
 * provider once and passes the results to proxyProvideEventTicketsRepository, where the module
 * constructs the repository and a null result is rejected. The disk cache, image caches and
 * refetcher share their types with the products of the other factories in this package. The purger
 * factory takes this repository's type as its own input.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApi;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRefetcher;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.eventtickets.header.HeaderImageCache;
import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory implements Factory<EventTicketsRepository> {
  /**
   * The module whose provideEventTicketsRepository does the construction; this factory only
   * resolves and forwards.
   */
  private final DayOfEventRepositoryModule module;

  private final Provider<EventTicketsApi> eventTicketsApiProvider;

  /**
   * Same type as the one produced by the ProvideEventTicketsCache factory in this package.
   */
  private final Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider;

  /**
   * Same type as the one produced by the EventTicketsImageCache factory, which builds it from a
   * screenshot store.
   */
  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  /**
   * Same type as the one produced by the HeaderImageCache factory.
   */
  private final Provider<HeaderImageCache> headerImageCacheProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Same type as the one produced by the ProvideEventTicketsRefetcher factory.
   */
  private final Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory(
      DayOfEventRepositoryModule module, Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<HeaderImageCache> headerImageCacheProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // The constructor stores the providers without calling them, so no dependency is resolved
    // until get() or provideInstance runs.
    this.module = module;
    this.eventTicketsApiProvider = eventTicketsApiProvider;
    this.eventTicketsDiskCacheProvider = eventTicketsDiskCacheProvider;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
    this.headerImageCacheProvider = headerImageCacheProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.eventTicketsRefetcherProvider = eventTicketsRefetcherProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public EventTicketsRepository get() {
    // Every call resolves all ten providers again; whether the same repository comes back depends
    // on the module method and on any scoping around this factory.
    return provideInstance(module, eventTicketsApiProvider, eventTicketsDiskCacheProvider, screenshotImageCacheProvider, headerImageCacheProvider, dayOfEventUpdateNotifierProvider, crashReporterProvider, eventTicketsRefetcherProvider, rxSchedulerFactoryProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  public static EventTicketsRepository provideInstance(DayOfEventRepositoryModule module,
      Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<HeaderImageCache> headerImageCacheProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // Arguments are evaluated left to right, so the API is resolved first and the auth controller
    // last; if any provider throws, the later providers are not reached and no repository is
    // built.
    return proxyProvideEventTicketsRepository(module, eventTicketsApiProvider.get(), eventTicketsDiskCacheProvider.get(), screenshotImageCacheProvider.get(), headerImageCacheProvider.get(), dayOfEventUpdateNotifierProvider.get(), crashReporterProvider.get(), eventTicketsRefetcherProvider.get(), rxSchedulerFactoryProvider.get(), galroTroWorkManagerProvider.get(), authControllerProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory create(
      DayOfEventRepositoryModule module, Provider<EventTicketsApi> eventTicketsApiProvider,
      Provider<EventTicketsDiskCache> eventTicketsDiskCacheProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<HeaderImageCache> headerImageCacheProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<CrashReporter> crashReporterProvider,
      Provider<EventTicketsRefetcher> eventTicketsRefetcherProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // Static counterpart to the constructor with identical parameter order; nothing is resolved
    // here either.
    return new DayOfEventRepositoryModule_ProvideEventTicketsRepositoryFactory(module, eventTicketsApiProvider, eventTicketsDiskCacheProvider, screenshotImageCacheProvider, headerImageCacheProvider, dayOfEventUpdateNotifierProvider, crashReporterProvider, eventTicketsRefetcherProvider, rxSchedulerFactoryProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  public static EventTicketsRepository proxyProvideEventTicketsRepository(
      DayOfEventRepositoryModule module, EventTicketsApi eventTicketsApi,
      EventTicketsDiskCache eventTicketsDiskCache,
      ScreenshotImageCache screenshotImageCache, HeaderImageCache headerImageCache,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier, CrashReporter crashReporter,
      EventTicketsRefetcher eventTicketsRefetcher, RxSchedulerFactory2 rxSchedulerFactory,
      GalroTroWorkManager galroTroWorkManager, AuthController authController) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a repository returned from here is never null.
    return Preconditions.checkNotNull(module.provideEventTicketsRepository(eventTicketsApi, eventTicketsDiskCache, screenshotImageCache, headerImageCache, dayOfEventUpdateNotifier, crashReporter, eventTicketsRefetcher, rxSchedulerFactory, galroTroWorkManager, authController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
