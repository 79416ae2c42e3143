/*
 * Fills the three injected fields of a TicketScreenshotFragment from providers stored at
 * construction. injectMembers pulls one value from each provider in a fixed order and passes it to
 * a static setter. Those setters can also be called alone to set one field without using the
 * providers.
 */
package com.galrotro.android.dayofevent.ticketscreenshot;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.dayofevent.ticketscreenshot.mvp.TicketScreenshotPresenter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketScreenshotFragment_MembersInjector implements MembersInjector<TicketScreenshotFragment> {
  private final Provider<TicketScreenshotPresenter> presenterProvider;
  private final Provider<PicassoCompat> picassoProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public TicketScreenshotFragment_MembersInjector(Provider<TicketScreenshotPresenter> presenterProvider, Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<TicketScreenshotFragment> create(Provider<TicketScreenshotPresenter> presenterProvider, Provider<PicassoCompat> picassoProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new TicketScreenshotFragment_MembersInjector(presenterProvider, picassoProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(TicketScreenshotFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  /**
   * Assigns the field directly rather than through a method on the fragment, so the presenter,
   * picasso and resourcesHelper fields must stay visible to this package.
   */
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
