/*
 * Sets the PicassoCompat image loader on an EventTicketsLargeCardTextView through Dagger's
 * MembersInjector contract. injectMembers takes one value from the stored provider at call time
 * and passes it to injectPicasso, which writes the view's field directly. injectPicasso can also
 * be called alone.
 */
package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EventTicketsLargeCardTextView_MembersInjector implements MembersInjector<EventTicketsLargeCardTextView> {
  private final Provider<PicassoCompat> picassoProvider;

  public EventTicketsLargeCardTextView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<EventTicketsLargeCardTextView> create(Provider<PicassoCompat> picassoProvider) {
    return new EventTicketsLargeCardTextView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(EventTicketsLargeCardTextView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(EventTicketsLargeCardTextView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
