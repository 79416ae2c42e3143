/*
 * Dagger members injector that sets the presenter, resources helper and analytics fields of an
 * existing TicketsCarouselFragment from three stored providers. injectMembers pulls one value per
 * provider and routes it through the matching static setter, which writes the field directly.
 */
package com.galrotro.android.dayofevent.ticketscarousel;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketsCarouselFragment_MembersInjector
    implements MembersInjector<TicketsCarouselFragment> {
  /**
   * Each provider is stored once at construction and queried again on every injectMembers call.
   */
  private final Provider<TicketsCarouselPresenter> presenterProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  private final Provider<TicketsCarouselAnalytics> analyticsProvider;

  public TicketsCarouselFragment_MembersInjector(Provider<TicketsCarouselPresenter> presenterProvider, Provider<ResourcesHelper> resourcesHelperProvider, Provider<TicketsCarouselAnalytics> analyticsProvider) {
    this.presenterProvider = presenterProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TicketsCarouselFragment> create(Provider<TicketsCarouselPresenter> presenterProvider, Provider<ResourcesHelper> resourcesHelperProvider, Provider<TicketsCarouselAnalytics> analyticsProvider) {
    return new TicketsCarouselFragment_MembersInjector(presenterProvider, resourcesHelperProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TicketsCarouselFragment instance) {
    // The order is presenter, then resources helper, then analytics; if resolving the presenter
    // throws, the other two fields are left as they were.
    injectPresenter(instance, presenterProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Public and static so the fragment's presenter can be set by hand without a provider; a null
   * argument is stored as is.
   */
  public static void injectPresenter(TicketsCarouselFragment instance,
      TicketsCarouselPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectResourcesHelper(TicketsCarouselFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAnalytics(TicketsCarouselFragment instance,
      TicketsCarouselAnalytics analytics) {
    instance.analytics = analytics;
  }
}
