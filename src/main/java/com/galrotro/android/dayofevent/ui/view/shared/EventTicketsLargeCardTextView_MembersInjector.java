package com.galrotro.android.dayofevent.ui.view.shared;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

public final class EventTicketsLargeCardTextView_MembersInjector implements MembersInjector<EventTicketsLargeCardTextView> {
  /**
   * Writes the view's picasso field directly, so it cannot be private.
   */
  public static void injectPicasso(EventTicketsLargeCardTextView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
