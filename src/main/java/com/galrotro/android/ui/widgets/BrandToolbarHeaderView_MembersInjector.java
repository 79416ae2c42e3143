/*
 * Dagger members injector for a BrandToolbarHeaderView: injectMembers takes one instance from each
 * Provider and passes it to the matching static setter, which writes the view's field directly.
 * The static setters can also be called on their own to set a single field.
 */
package com.galrotro.android.ui.widgets;

import com.galrotro.android.common.ResourcesHelper;
import com.sebchlan.picassocompat.PicassoCompat;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BrandToolbarHeaderView_MembersInjector implements MembersInjector<BrandToolbarHeaderView> {
  private final Provider<PicassoCompat> picassoProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public BrandToolbarHeaderView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.picassoProvider = picassoProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
  public void injectMembers(BrandToolbarHeaderView instance) {
    // Both providers are asked again on every call; whether the view gets a shared or a new
    // instance depends on how they are bound.
    injectPicasso(instance, picassoProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  @SuppressWarnings("unchecked")
  public static void injectPicasso(BrandToolbarHeaderView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  @SuppressWarnings("unchecked")
  public static void injectResourcesHelper(BrandToolbarHeaderView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
