/*
 * Supplies a DayOfEventCachePurger that the module's provideWidgetPurger method builds from a
 * WidgetsRepository. On each call, get() takes the repository from its provider and passes it
 * through provideInstance to proxyProvideWidgetPurger, which rejects a null result.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideWidgetPurgerFactory implements Factory<DayOfEventCachePurger> {
  private final DayOfEventRepositoryModule module;

  private final Provider<WidgetsRepository> widgetsRepositoryProvider;

  public DayOfEventRepositoryModule_ProvideWidgetPurgerFactory(DayOfEventRepositoryModule module,
      Provider<WidgetsRepository> widgetsRepositoryProvider) {
    this.module = module;
    this.widgetsRepositoryProvider = widgetsRepositoryProvider;
  }

  @Override
  public DayOfEventCachePurger get() {
    return provideInstance(module, widgetsRepositoryProvider);
  }

  public static DayOfEventCachePurger provideInstance(DayOfEventRepositoryModule module,
      Provider<WidgetsRepository> widgetsRepositoryProvider) {
    // Nothing is kept between calls: each get() fetches the repository and calls the module method
    // again.
    return proxyProvideWidgetPurger(module, widgetsRepositoryProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideWidgetPurgerFactory create(
      DayOfEventRepositoryModule module, Provider<WidgetsRepository> widgetsRepositoryProvider) {
    // Keeps the provider unresolved, so building the factory does not build a repository.
    return new DayOfEventRepositoryModule_ProvideWidgetPurgerFactory(module, widgetsRepositoryProvider);
  }

  public static DayOfEventCachePurger proxyProvideWidgetPurger(DayOfEventRepositoryModule instance,
      WidgetsRepository widgetsRepository) {
    // A null from provideWidgetPurger makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWidgetPurger(widgetsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
