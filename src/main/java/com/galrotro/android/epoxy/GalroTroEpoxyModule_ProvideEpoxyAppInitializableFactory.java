/*
 * Supplies the AppInitializable declared by GalroTroEpoxyModule. get() passes the stored module to
 * the static proxy. The proxy calls provideEpoxyAppInitializable and throws a NullPointerException
 * with a fixed message if that method returns null.
 */
package com.galrotro.android.epoxy;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory implements Factory<AppInitializable> {
  private final GalroTroEpoxyModule module;

  public GalroTroEpoxyModule_ProvideEpoxyAppInitializableFactory(GalroTroEpoxyModule module) {
    this.module = module;
  }

  @Override
  public AppInitializable get() {
    return proxyProvideEpoxyAppInitializable(module);
  }

  public static AppInitializable proxyProvideEpoxyAppInitializable(GalroTroEpoxyModule instance) {
    return Preconditions.checkNotNull(instance.provideEpoxyAppInitializable(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
