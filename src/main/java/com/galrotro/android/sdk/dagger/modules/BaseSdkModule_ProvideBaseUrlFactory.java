/*
 * Supplies the SslBaseUrl from the held BaseSdkModule's provideBaseUrl, calling it again on every
 * get with no caching and no inputs. A null result throws a NullPointerException with the message
 * shown, so consumers of this binding never receive null.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.contract.SslBaseUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BaseSdkModule_ProvideBaseUrlFactory implements Factory<SslBaseUrl> {
  private final BaseSdkModule module;

  public BaseSdkModule_ProvideBaseUrlFactory(BaseSdkModule module) {
    this.module = module;
  }

  @Override
  public SslBaseUrl get() {
    return provideInstance(module);
  }

  public static SslBaseUrl provideInstance(BaseSdkModule module) {
    return proxyProvideBaseUrl(module);
  }

  public static BaseSdkModule_ProvideBaseUrlFactory create(BaseSdkModule module) {
    return new BaseSdkModule_ProvideBaseUrlFactory(module);
  }

  public static SslBaseUrl proxyProvideBaseUrl(BaseSdkModule instance) {
    return Preconditions.checkNotNull(instance.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
