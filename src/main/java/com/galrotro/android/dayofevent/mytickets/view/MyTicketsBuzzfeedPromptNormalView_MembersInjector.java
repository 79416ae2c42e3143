/*
 * A Dagger members injector that fills the picasso field of a MyTicketsBuzzfeedPromptNormalView
 * from a Provider of PicassoCompat. create only wraps the provider. Each injectMembers call
 * fetches an instance through provider.get() and hands it to the static injectPicasso, which can
 * also be called directly with an instance already in hand.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyTicketsBuzzfeedPromptNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedPromptNormalView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MyTicketsBuzzfeedPromptNormalView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedPromptNormalView> create(Provider<PicassoCompat> picassoProvider) {
    return new MyTicketsBuzzfeedPromptNormalView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedPromptNormalView instance) {
    // The provider is consulted on each call, so scoping decides whether views share one instance.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MyTicketsBuzzfeedPromptNormalView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
