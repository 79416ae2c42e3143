/*
 * Dagger factory that builds a TicketsCarouselPresenter by calling providePresenter on a
 * TicketsCarouselMvpModule instance. It keeps the module and five providers: the event tickets
 * repository, the PDF repository, the navigator, the brightness helper and the scheduler factory.
 * get delegates to provideInstance, which resolves all five providers and passes the values to
 * proxyProvidePresenter. That method invokes the module and rejects a null result. The static
 * methods allow the same construction path without holding a factory instance.
 */
package com.galrotro.android.dayofevent.ticketscarousel.mvp;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.dayofevent.repository.pdf.PdfRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsCarouselMvpModule_ProvidePresenterFactory implements Factory<TicketsCarouselPresenter> {
  /**
   * The module is held as an instance rather than a class because providePresenter is called on
   * it, and it stays fixed for the factory's lifetime.
   */
  private final TicketsCarouselMvpModule module;

  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  private final Provider<PdfRepository> pdfRepositoryProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public TicketsCarouselMvpModule_ProvidePresenterFactory(
      TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.pdfRepositoryProvider = pdfRepositoryProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.screenBrightnessHelperProvider = screenBrightnessHelperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public TicketsCarouselPresenter get() {
    // Passes the stored fields in the order provideInstance declares them. Nothing is cached here,
    // so each get call resolves the providers and calls the module again.
    return provideInstance(module, eventTicketsRepositoryProvider, pdfRepositoryProvider, dayOfEventNavigatorProvider, screenBrightnessHelperProvider, rxSchedulerFactoryProvider);
  }

  public static TicketsCarouselPresenter provideInstance(
      TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    // Providers are resolved left to right, all before the module runs, so a failure in any get
    // aborts before providePresenter is reached.
    return proxyProvidePresenter(module, eventTicketsRepositoryProvider.get(), pdfRepositoryProvider.get(), dayOfEventNavigatorProvider.get(), screenBrightnessHelperProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Static creator that mirrors the constructor's argument list and order.
   */
  public static TicketsCarouselMvpModule_ProvidePresenterFactory create(
      TicketsCarouselMvpModule module,
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider,
      Provider<PdfRepository> pdfRepositoryProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<ScheduleBrightnessHelper> screenBrightnessHelperProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new TicketsCarouselMvpModule_ProvidePresenterFactory(module, eventTicketsRepositoryProvider, pdfRepositoryProvider, dayOfEventNavigatorProvider, screenBrightnessHelperProvider, rxSchedulerFactoryProvider);
  }

  public static TicketsCarouselPresenter proxyProvidePresenter(
      TicketsCarouselMvpModule instance,
      EventTicketsRepository eventTicketsRepository,
      PdfRepository pdfRepository,
      DayOfEventNavigator navigator,
      ScheduleBrightnessHelper screenBrightnessHelper,
      RxSchedulerFactory rxSchedulerFactory) {
    // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
    // providePresenter returns null, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.providePresenter(eventTicketsRepository, pdfRepository, navigator, screenBrightnessHelper, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
