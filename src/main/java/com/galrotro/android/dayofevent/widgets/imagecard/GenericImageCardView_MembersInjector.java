/*
 * Fills a GenericImageCardView's picasso field with a PicassoCompat taken from a Dagger provider.
 * injectMembers gets a value from the provider on each call and hands it to the static
 * injectPicasso, which callers can also use directly with their own instance.
 */
package com.galrotro.android.dayofevent.widgets.imagecard;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericImageCardView_MembersInjector implements MembersInjector<GenericImageCardView> {
  private final Provider<PicassoCompat> picassoProvider;

  public GenericImageCardView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(GenericImageCardView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(GenericImageCardView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
