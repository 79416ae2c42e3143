/*
 * Builds a TicketScreenshotPresenter by passing a navigator, a screenshot image cache and two
 * scheduler factories to TicketScreenshotMvpModule.providePresenter. The factory keeps the module
 * and four providers, and get() resolves all four before calling the module. The static
 * provideInstance and proxyProvidePresenter do the same work for callers that hold the providers
 * or the plain values themselves. Every path rejects a null result.
 */
package com.galrotro.android.dayofevent.ticketscreenshot.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.screenshot.ScreenshotImageCache;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * As a Factory it is also a Provider of the presenter, so it can be passed to
 * TicketScreenshotFragment_MembersInjector.create as its presenter provider.
 */
public final class TicketScreenshotMvpModule_ProvidePresenterFactory implements Factory<TicketScreenshotPresenter> {
  private final TicketScreenshotMvpModule module;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<ScreenshotImageCache> screenshotImageCacheProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;

  public TicketScreenshotMvpModule_ProvidePresenterFactory(TicketScreenshotMvpModule module,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    this.module = module;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.screenshotImageCacheProvider = screenshotImageCacheProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
  }

  @Override
  public TicketScreenshotPresenter get() {
    // Nothing is cached here: each get() pulls fresh values from the four providers and calls
    // providePresenter again, so whether callers share one presenter depends on the providers and
    // the module. A null from the module makes checkNotNull throw a NullPointerException carrying
    // the given message instead of returning it.
    return Preconditions.checkNotNull(
        module.providePresenter(dayOfEventNavigatorProvider.get(), screenshotImageCacheProvider.get(), rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TicketScreenshotPresenter provideInstance(TicketScreenshotMvpModule module,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    // Reads each provider once, in the same order get() uses, then delegates to
    // proxyProvidePresenter so the null check lives in one place.
    return proxyProvidePresenter(module, dayOfEventNavigatorProvider.get(), screenshotImageCacheProvider.get(), rxSchedulerFactoryProvider.get(), rxSchedulerFactory2Provider.get());
  }

  public static TicketScreenshotMvpModule_ProvidePresenterFactory create(TicketScreenshotMvpModule module,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScreenshotImageCache> screenshotImageCacheProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider) {
    return new TicketScreenshotMvpModule_ProvidePresenterFactory(module, dayOfEventNavigatorProvider, screenshotImageCacheProvider, rxSchedulerFactoryProvider, rxSchedulerFactory2Provider);
  }

  /**
   * The argument order must match providePresenter's parameters: navigator, image cache,
   * RxSchedulerFactory, then RxSchedulerFactory2.
   */
  public static TicketScreenshotPresenter proxyProvidePresenter(TicketScreenshotMvpModule instance,
      DayOfEventNavigator dayOfEventNavigator,
      ScreenshotImageCache screenshotImageCache,
      RxSchedulerFactory rxSchedulerFactory,
      RxSchedulerFactory2 rxSchedulerFactory2) {
    return Preconditions.checkNotNull(
        instance.providePresenter(dayOfEventNavigator, screenshotImageCache, rxSchedulerFactory, rxSchedulerFactory2), "Cannot return null from a non-@Nullable @Provides method");
  }
}
