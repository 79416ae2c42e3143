/*
 * Fills the picasso field of ViewHolderTicketGroup from a provider. injectMembers takes a fresh
 * value from the provider on each call and hands it to the static injectPicasso, which assigns the
 * field directly.
 */
package com.galrotro.android.sdk.ui.adapter.viewholder.ticket;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderTicketGroup_MembersInjector implements MembersInjector<ViewHolderTicketGroup> {
  private final Provider<PicassoCompat> picassoProvider;

  public ViewHolderTicketGroup_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(ViewHolderTicketGroup instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(ViewHolderTicketGroup instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
