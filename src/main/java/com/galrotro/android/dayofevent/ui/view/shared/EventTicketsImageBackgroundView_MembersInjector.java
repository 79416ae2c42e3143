/*
 * Sets the PicassoCompat image loader on an EventTicketsImageBackgroundView through Dagger's
 * MembersInjector contract. injectMembers takes one value from the stored provider at call time
 * and hands it to injectPicasso, which writes the view's field directly. injectPicasso can also be
 * called alone.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventTicketsImageBackgroundView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundView> {
  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsImageBackgroundView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsImageBackgroundView> create(Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsImageBackgroundView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsImageBackgroundView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(EventTicketsImageBackgroundView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
