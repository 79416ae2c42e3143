/*
 * Fills the picasso field of a GenericListBannerView with a PicassoCompat fetched from
 * picassoProvider whenever injectMembers is called.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListBannerView_MembersInjector implements MembersInjector<GenericListBannerView> {
  private final Provider<PicassoCompat> picassoProvider;

  public GenericListBannerView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(GenericListBannerView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * Can be called alone to set the field without a provider.
   */
  public static void injectPicasso(GenericListBannerView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
