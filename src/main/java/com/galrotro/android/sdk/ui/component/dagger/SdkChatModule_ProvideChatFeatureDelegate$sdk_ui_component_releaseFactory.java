/*
 * Hands Dagger a ChatFeatureDelegate taken from SdkChatModule's
 * provideChatFeatureDelegate$sdk_ui_component_release, which needs no dependencies. The get method
 * passes the stored module through provideInstance to the static proxy, which calls the module and
 * refuses a null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.chat.ChatFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkChatModule_ProvideChatFeatureDelegate$sdk_ui_component_releaseFactory implements Factory<ChatFeatureDelegate> {
  private final SdkChatModule module;

  public SdkChatModule_ProvideChatFeatureDelegate$sdk_ui_component_releaseFactory(
      SdkChatModule module) {
    this.module = module;
  }

  @Override
  public ChatFeatureDelegate get() {
    // The factory keeps no delegate, so each get reaches the module anew.
    return provideInstance(module);
  }

  public static ChatFeatureDelegate provideInstance(SdkChatModule module) {
    return proxyProvideChatFeatureDelegate$sdk_ui_component_release(module);
  }

  public static SdkChatModule_ProvideChatFeatureDelegate$sdk_ui_component_releaseFactory create(
      SdkChatModule module) {
    return new SdkChatModule_ProvideChatFeatureDelegate$sdk_ui_component_releaseFactory(module);
  }

  public static ChatFeatureDelegate proxyProvideChatFeatureDelegate$sdk_ui_component_release(
      SdkChatModule instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideChatFeatureDelegate$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
