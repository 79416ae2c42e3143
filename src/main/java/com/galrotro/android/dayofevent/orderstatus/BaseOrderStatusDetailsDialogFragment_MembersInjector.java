package com.galrotro.android.dayofevent.orderstatus;

import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsRepository;
import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class BaseOrderStatusDetailsDialogFragment_MembersInjector implements MembersInjector<BaseOrderStatusDetailsDialogFragment> {
  public static void injectEventTicketsRepository(BaseOrderStatusDetailsDialogFragment instance,
      EventTicketsRepository eventTicketsRepository) {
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
