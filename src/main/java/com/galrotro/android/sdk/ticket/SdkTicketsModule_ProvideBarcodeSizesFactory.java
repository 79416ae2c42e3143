/*
 * Supplies the recommended barcode Rect: get resolves the Context provider at call time and passes
 * it to the module's static provideBarcodeSizes, which asks BarcodeUtil.INSTANCE, and a null
 * result makes Preconditions.checkNotNull throw NullPointerException. No module instance is held
 * because the provider method is static.
 */
package com.galrotro.android.sdk.ticket;

import android.content.Context;
import android.graphics.Rect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTicketsModule_ProvideBarcodeSizesFactory implements Factory<Rect> {
  private final Provider<Context> contextProvider;

  public SdkTicketsModule_ProvideBarcodeSizesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Rect get() {
    return provideInstance(contextProvider);
  }

  public static Rect provideInstance(Provider<Context> contextProvider) {
    return proxyProvideBarcodeSizes(contextProvider.get());
  }

  public static SdkTicketsModule_ProvideBarcodeSizesFactory create(
      Provider<Context> contextProvider) {
    return new SdkTicketsModule_ProvideBarcodeSizesFactory(contextProvider);
  }

  public static Rect proxyProvideBarcodeSizes(Context context) {
    return Preconditions.checkNotNull(SdkTicketsModule.provideBarcodeSizes(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
