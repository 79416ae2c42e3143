package com.galrotro.android.dayofevent.ui.view.shared;

import com.galrotro.android.contract.CrashReporter;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Each method sets one field directly. Neither reads the other, so the order does not matter.
 */
public final class EventTicketsLargeCardBackgroundView_MembersInjector implements MembersInjector<EventTicketsLargeCardBackgroundView> {
  public static void injectCrashReporter(EventTicketsLargeCardBackgroundView instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectPicasso(EventTicketsLargeCardBackgroundView instance,
      PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
