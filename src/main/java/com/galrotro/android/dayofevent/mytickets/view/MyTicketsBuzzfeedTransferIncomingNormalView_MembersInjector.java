/*
 * A Dagger members injector that sets the picasso field of a
 * MyTicketsBuzzfeedTransferIncomingNormalView. create wraps a Provider of PicassoCompat.
 * injectMembers fetches an instance from that provider on every call and passes it to the static
 * injectPicasso. Callers that already have an instance can call injectPicasso directly.
 */
package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedTransferIncomingNormalView> {
  private final Provider<PicassoCompat> picassoProvider;

  public MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<MyTicketsBuzzfeedTransferIncomingNormalView> create(Provider<PicassoCompat> picassoProvider) {
    return new MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedTransferIncomingNormalView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(MyTicketsBuzzfeedTransferIncomingNormalView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
