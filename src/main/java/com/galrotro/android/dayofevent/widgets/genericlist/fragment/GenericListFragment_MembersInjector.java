/*
 * Injects three dependencies into a GenericListFragment by writing its fields directly: a
 * CustomTabsController, a DayOfEventTracking and an RxSchedulerFactory2, each fetched from its own
 * provider. injectMembers fetches and assigns them in a fixed order. The static inject methods can
 * also set a single field on their own, for example to place a test double, without building this
 * injector.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListFragment_MembersInjector implements MembersInjector<GenericListFragment> {
  private final Provider<CustomTabsController> customTabControllerProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  public GenericListFragment_MembersInjector(Provider<CustomTabsController> customTabControllerProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.customTabControllerProvider = customTabControllerProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public void injectMembers(GenericListFragment instance) {
    // Each provider's get runs here, in this order, so a provider that fails stops the later
    // fields from being assigned.
    injectCustomTabController(instance, customTabControllerProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectCustomTabController(GenericListFragment instance, CustomTabsController customTabController) {
    instance.customTabController = customTabController;
  }

  public static void injectDayOfEventTracking(GenericListFragment instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  /**
   * Same direct field write as the two methods above; no null check is made.
   */
  public static void injectRxSchedulerFactory(GenericListFragment instance,
      RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
