package com.galrotro.android.dayofevent.transfer;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Sets picasso directly. The field stays null until this runs.
 */
public final class TransferTicketView_MembersInjector implements MembersInjector<TransferTicketView> {
  public static void injectPicasso(TransferTicketView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
