/*
 * Fills the one PicassoCompat field of a TransferTicketView. A single provider is stored, read on
 * each injectMembers call, and its value is assigned to the view's picasso field by injectPicasso,
 * which also works on its own.
 */
package com.galrotro.android.dayofevent.transfer;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferTicketView_MembersInjector implements MembersInjector<TransferTicketView> {
  private final Provider<PicassoCompat> picassoProvider;

  public TransferTicketView_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TransferTicketView> create(Provider<PicassoCompat> picassoProvider) {
    return new TransferTicketView_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(TransferTicketView instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  /**
   * The field is written directly, so it must stay visible to this package.
   */
  public static void injectPicasso(TransferTicketView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
