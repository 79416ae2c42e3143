package com.galrotro.android.dayofevent.ticketscreenshot;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Each static method assigns one field directly, so these fields must stay non-private. Each field
 * is null until its method runs.
 */
public final class TicketScreenshotFragment_MembersInjector implements MembersInjector<TicketScreenshotFragment> {
  public static void injectPresenter(TicketScreenshotFragment instance,
      TicketScreenshotPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPicasso(TicketScreenshotFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectResourcesHelper(TicketScreenshotFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
