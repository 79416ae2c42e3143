/*
 * Supplies the redirect Uri from the held module's provideRedirectUri on each get. Unlike the
 * sibling factories it has no checkNotNull, so a null Uri from the module is passed on to the
 * consumer unchanged.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.net.Uri;

import dagger.internal.Factory;

public final class BaseSdkModule_ProvideRedirectUriFactory implements Factory<Uri> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideRedirectUriFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    return provideInstance(module);
  }

  public static Uri provideInstance(BaseSdkModule module) {
    return proxyProvideRedirectUri(module);
  }

  public static BaseSdkModule_ProvideRedirectUriFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideRedirectUriFactory(module);
  }

  public static Uri proxyProvideRedirectUri(BaseSdkModule instance) {
    return instance.provideRedirectUri();
  }
}
