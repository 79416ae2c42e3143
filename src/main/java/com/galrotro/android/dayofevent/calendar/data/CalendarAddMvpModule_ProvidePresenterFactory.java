/*
 * Builds a CalendarIntegrationPresenter by calling providePresenter on a CalendarAddMvpModule with
 * a store, a scheduler factory, preferences and a feature delegate. get() resolves the four
 * providers when it is called and passes the values through provideInstance to
 * proxyProvidePresenter, which calls the module and rejects a null result. provideInstance and
 * proxyProvidePresenter are static, so callers can skip the factory object and supply either
 * providers or values they already have. Nothing is cached here, so each get() calls the module
 * again.
 */
package com.galrotro.android.dayofevent.calendar.data;

import com.galrotro.android.dayofevent.calendar.CalendarFeatureDelegate;
import com.galrotro.android.dayofevent.calendar.mvp.CalendarIntegrationPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarAddMvpModule_ProvidePresenterFactory implements Factory<CalendarIntegrationPresenter> {
  /**
   * The module is held directly rather than through a provider, because its providePresenter
   * method is what builds the presenter.
   */
  private final CalendarAddMvpModule module;

  private final Provider<CalendarStore> calendarStoreProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<CalendarPreferences> calendarPreferencesProvider;

  private final Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider;

  public CalendarAddMvpModule_ProvidePresenterFactory(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    this.module = module;
    this.calendarStoreProvider = calendarStoreProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.calendarPreferencesProvider = calendarPreferencesProvider;
    this.calendarFeatureDelegateProvider = calendarFeatureDelegateProvider;
  }

  @Override
  public CalendarIntegrationPresenter get() {
    return provideInstance(module, calendarStoreProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, calendarFeatureDelegateProvider);
  }

  public static CalendarIntegrationPresenter provideInstance(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    // The providers are resolved in argument order: store, scheduler factory, preferences, then
    // feature delegate. If one of them throws, the later ones are not asked and the module is
    // never called.
    return proxyProvidePresenter(module, calendarStoreProvider.get(), rxSchedulerFactoryProvider.get(), calendarPreferencesProvider.get(), calendarFeatureDelegateProvider.get());
  }

  public static CalendarAddMvpModule_ProvidePresenterFactory create(CalendarAddMvpModule module,
      Provider<CalendarStore> calendarStoreProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<CalendarPreferences> calendarPreferencesProvider,
      Provider<CalendarFeatureDelegate> calendarFeatureDelegateProvider) {
    return new CalendarAddMvpModule_ProvidePresenterFactory(module, calendarStoreProvider, rxSchedulerFactoryProvider, calendarPreferencesProvider, calendarFeatureDelegateProvider);
  }

  public static CalendarIntegrationPresenter proxyProvidePresenter(CalendarAddMvpModule instance,
      CalendarStore calendarStore, RxSchedulerFactory rxSchedulerFactory,
      CalendarPreferences calendarPreferences,
      CalendarFeatureDelegate calendarFeatureDelegate) {
    // If providePresenter returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.providePresenter(calendarStore, rxSchedulerFactory, calendarPreferences, calendarFeatureDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}
