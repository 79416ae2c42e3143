/*
 * Sets the ChatFeatureDelegate field of a LiveChatBar. injectMembers fetches a value from the
 * stored provider at call time and passes it to the static setter, which assigns the field
 * directly. The setter can also be used on its own with a value already in hand.
 */
package com.galrotro.android.dayofevent.chat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveChatBar_MembersInjector implements MembersInjector<LiveChatBar> {
  private final Provider<ChatFeatureDelegate> chatFeatureDelegateProvider;

  public LiveChatBar_MembersInjector(Provider<ChatFeatureDelegate> chatFeatureDelegateProvider) {
    this.chatFeatureDelegateProvider = chatFeatureDelegateProvider;
  }

  public static MembersInjector<LiveChatBar> create(Provider<ChatFeatureDelegate> chatFeatureDelegateProvider) {
    return new LiveChatBar_MembersInjector(chatFeatureDelegateProvider);
  }

  @Override
  public void injectMembers(LiveChatBar instance) {
    injectChatFeatureDelegate(instance, chatFeatureDelegateProvider.get());
  }

  public static void injectChatFeatureDelegate(LiveChatBar instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }
}
