package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Assigns picasso straight into the view's field, so that field cannot be private to the view.
 */
public final class MyTicketsBuzzfeedTransferIncomingNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedTransferIncomingNormalView> {
  public static void injectPicasso(MyTicketsBuzzfeedTransferIncomingNormalView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
