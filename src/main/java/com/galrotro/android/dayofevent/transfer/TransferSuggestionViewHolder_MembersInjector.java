package com.galrotro.android.dayofevent.transfer;

import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

/**
 * Assigns picasso directly, so that field must stay non-private. No null check is done.
 */
public final class TransferSuggestionViewHolder_MembersInjector implements MembersInjector<TransferSuggestionViewHolder> {
  public static void injectPicasso(TransferSuggestionViewHolder instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }
}
