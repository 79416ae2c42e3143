/*
 * Fills the three dependency fields of a BaseOrderStatusDetailsDialogFragment from Dagger
 * providers. The constructor or create() keeps one Provider per dependency. injectMembers calls
 * get() on each provider at injection time and passes the value to the matching static inject
 * method, which writes the fragment's field directly. The static methods can also be called alone
 * to set a single field. Whether get() returns a new or a shared object is decided by the
 * provider, not here.
 */
package com.galrotro.android.dayofevent.orderstatus;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseOrderStatusDetailsDialogFragment_MembersInjector implements MembersInjector<BaseOrderStatusDetailsDialogFragment> {
  // Providers are stored unresolved; nothing is fetched until injectMembers runs.
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;
  private final Provider<OrderStatusAnalytics> analyticsProvider;
  private final Provider<CustomTabsController> customTabControllerProvider;

  public BaseOrderStatusDetailsDialogFragment_MembersInjector(Provider<EventTicketsRepository> eventTicketsRepositoryProvider, Provider<OrderStatusAnalytics> analyticsProvider, Provider<CustomTabsController> customTabControllerProvider) {
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.customTabControllerProvider = customTabControllerProvider;
  }

  public static MembersInjector<BaseOrderStatusDetailsDialogFragment> create(Provider<EventTicketsRepository> eventTicketsRepositoryProvider, Provider<OrderStatusAnalytics> analyticsProvider, Provider<CustomTabsController> customTabControllerProvider) {
    return new BaseOrderStatusDetailsDialogFragment_MembersInjector(eventTicketsRepositoryProvider, analyticsProvider, customTabControllerProvider);
  }

  @Override
  public void injectMembers(BaseOrderStatusDetailsDialogFragment instance) {
    injectEventTicketsRepository(instance, eventTicketsRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCustomTabController(instance, customTabControllerProvider.get());
  }

  public static void injectEventTicketsRepository(BaseOrderStatusDetailsDialogFragment instance,
      EventTicketsRepository eventTicketsRepository) {
    // Writes the field directly rather than through a setter, so the field must be visible from
    // this package.
    instance.eventTicketsRepository = eventTicketsRepository;
  }

  public static void injectAnalytics(BaseOrderStatusDetailsDialogFragment instance,
      OrderStatusAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCustomTabController(BaseOrderStatusDetailsDialogFragment instance,
      CustomTabsController customTabController) {
    instance.customTabController = customTabController;
  }
}
