package com.galrotro.android.transfer;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory implements Factory<AppInitializable> {
  /**
   * Calls the module's AppInitializable provider for the given controller. A null result throws
   * NullPointerException instead of being injected.
   */
  public static AppInitializable proxyProvideTransfersControllerAppInitializable(
      SdkTransfersModule instance, SdkTransfersController controller) {
    return Preconditions.checkNotNull(
        instance.provideTransfersControllerAppInitializable(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
