package com.galrotro.android.dayofevent.ticketscarousel;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscarousel.mvp.TicketsCarouselPresenter;

import dagger.MembersInjector;

/**
 * Three direct field writes into the fragment. They can run in any order, nothing is validated,
 * and any field that is not injected stays null.
 */
public final class TicketsCarouselFragment_MembersInjector
    implements MembersInjector<TicketsCarouselFragment> {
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
