/*
 * Supplies a Gson from the static SdkApiModule.provideApiStandardGson, which needs no module
 * instance or inputs, so create always returns the one factory from the holder class. Each get
 * calls the module method again and rejects null with a NullPointerException.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkApiModule_ProvideApiStandardGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return provideInstance();
  }

  public static Gson provideInstance() {
    return proxyProvideApiStandardGson();
  }

  public static SdkApiModule_ProvideApiStandardGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Gson proxyProvideApiStandardGson() {
    return Preconditions.checkNotNull(SdkApiModule.provideApiStandardGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final SdkApiModule_ProvideApiStandardGsonFactory INSTANCE = new SdkApiModule_ProvideApiStandardGsonFactory();
  }
}
