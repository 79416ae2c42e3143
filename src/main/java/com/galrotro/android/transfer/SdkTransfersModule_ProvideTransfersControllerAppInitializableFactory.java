/*
 * Dagger factory that exposes the transfers controller as an AppInitializable through
 * SdkTransfersModule. Each get call resolves the controller provider once and passes the
 * controller to the module method, with no caching in between.
 */
package com.galrotro.android.transfer;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory implements Factory<AppInitializable> {
  private final SdkTransfersModule module;

  private final Provider<SdkTransfersController> controllerProvider;

  public SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory(SdkTransfersModule module,
      Provider<SdkTransfersController> controllerProvider) {
    this.module = module;
    this.controllerProvider = controllerProvider;
  }

  @Override
  public AppInitializable get() {
    return provideInstance(module, controllerProvider);
  }

  public static AppInitializable provideInstance(SdkTransfersModule module,
      Provider<SdkTransfersController> controllerProvider) {
    // Whether this returns the same controller other consumers get depends on how
    // controllerProvider is scoped; this factory adds no reuse of its own.
    return proxyProvideTransfersControllerAppInitializable(module, controllerProvider.get());
  }

  public static SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory create(SdkTransfersModule module,
      Provider<SdkTransfersController> controllerProvider) {
    return new SdkTransfersModule_ProvideTransfersControllerAppInitializableFactory(module, controllerProvider);
  }

  public static AppInitializable proxyProvideTransfersControllerAppInitializable(
      SdkTransfersModule instance, SdkTransfersController controller) {
    // A null from provideTransfersControllerAppInitializable becomes a NullPointerException
    // carrying this message instead of reaching the caller.
    return Preconditions.checkNotNull(
        instance.provideTransfersControllerAppInitializable(controller), "Cannot return null from a non-@Nullable @Provides method");
  }
}
