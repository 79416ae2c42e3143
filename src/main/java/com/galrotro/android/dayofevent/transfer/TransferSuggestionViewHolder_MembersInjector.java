/*
 * Sets the single injected PicassoCompat field of a TransferSuggestionViewHolder. injectMembers
 * reads the provider on every call and passes the result to the static injectPicasso, which can
 * also be called alone with a given holder.
 */
package com.galrotro.android.dayofevent.transfer;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferSuggestionViewHolder_MembersInjector implements MembersInjector<TransferSuggestionViewHolder> {
  private final Provider<PicassoCompat> picassoProvider;

  public TransferSuggestionViewHolder_MembersInjector(Provider<PicassoCompat> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<TransferSuggestionViewHolder> create(Provider<PicassoCompat> picassoProvider) {
    return new TransferSuggestionViewHolder_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(TransferSuggestionViewHolder instance) {
    // The provider is read again for each holder injected.
    injectPicasso(instance, picassoProvider.get());
  }

  public static void injectPicasso(TransferSuggestionViewHolder instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
