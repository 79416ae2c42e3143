package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Writes the view's picasso field directly, so it cannot be private.
 */
public final class EventTicketsImageBackgroundView_MembersInjector implements MembersInjector<EventTicketsImageBackgroundView> {
  public static void injectPicasso(EventTicketsImageBackgroundView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
