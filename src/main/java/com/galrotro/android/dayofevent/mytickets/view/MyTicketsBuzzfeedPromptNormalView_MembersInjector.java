package com.galrotro.android.dayofevent.mytickets.view;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Assigns picasso straight into the view's field, so that field cannot be private to the view.
 */
public final class MyTicketsBuzzfeedPromptNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedPromptNormalView> {
  public static void injectPicasso(MyTicketsBuzzfeedPromptNormalView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
