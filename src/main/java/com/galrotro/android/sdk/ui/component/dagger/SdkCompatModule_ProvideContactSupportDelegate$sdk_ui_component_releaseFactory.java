/*
 * Supplies a ContactSupportDelegate from SdkCompatModule's
 * provideContactSupportDelegate$sdk_ui_component_release, a call with no inputs. Each get runs
 * provideInstance and then the static proxy, so the module is asked again on every request and the
 * result is checked for null before it is returned.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.contactsupport.ContactSupportDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkCompatModule_ProvideContactSupportDelegate$sdk_ui_component_releaseFactory implements Factory<ContactSupportDelegate> {
  private final SdkCompatModule module;

  public SdkCompatModule_ProvideContactSupportDelegate$sdk_ui_component_releaseFactory(
      SdkCompatModule module) {
    this.module = module;
  }

  @Override
  public ContactSupportDelegate get() {
    return provideInstance(module);
  }

  public static ContactSupportDelegate provideInstance(SdkCompatModule module) {
    return proxyProvideContactSupportDelegate$sdk_ui_component_release(module);
  }

  /**
   * Static entry that stores the module without calling it.
   */
  public static SdkCompatModule_ProvideContactSupportDelegate$sdk_ui_component_releaseFactory create(
      SdkCompatModule module) {
    return new SdkCompatModule_ProvideContactSupportDelegate$sdk_ui_component_releaseFactory(module);
  }

  public static ContactSupportDelegate proxyProvideContactSupportDelegate$sdk_ui_component_release(
      SdkCompatModule instance) {
    // The module must return a delegate; a null throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideContactSupportDelegate$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
