package com.galrotro.android.dayofevent.chat;

import dagger.MembersInjector;

public final class LiveChatBar_MembersInjector implements MembersInjector<LiveChatBar> {
  /**
   * Writes the delegate straight into the field; null is stored unchecked.
   */
  public static void injectChatFeatureDelegate(LiveChatBar instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }
}
