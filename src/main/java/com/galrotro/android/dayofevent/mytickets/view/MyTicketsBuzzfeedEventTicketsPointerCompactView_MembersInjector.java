/*
 * Dagger members injector that fills the picasso field of a compact tickets-pointer view.
 * injectMembers asks the provider for a PicassoCompat on each call and passes it to the static
 * injectPicasso, which writes the field directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Assigns picasso straight into the view's field, so that field cannot be private to the view.
 */
public final class MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedEventTicketsPointerCompactView> create(Provider<PicassoCompat> picassoProvider) {
    return new MyTicketsBuzzfeedEventTicketsPointerCompactView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedEventTicketsPointerCompactView instance) {
    // The provider is queried once per injected view, so whether views share one instance depends
    // on how the provider is bound.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MyTicketsBuzzfeedEventTicketsPointerCompactView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
