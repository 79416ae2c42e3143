/*
 * Dagger factory that asks GalroTroTransitionsModule for a GalroTroTransitions on every get call
 * and keeps no copy of the result.
 */
package com.galrotro.android.transitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory implements Factory<GalroTroTransitions> {
  private final GalroTroTransitionsModule module;

  public GalroTroTransitionsModule_ProvideGalroTroTransitionsFactory(GalroTroTransitionsModule module) {
    this.module = module;
  }

  @Override
  public GalroTroTransitions get() {
    return proxyProvideGalroTroTransitions(module);
  }

  public static GalroTroTransitions proxyProvideGalroTroTransitions(
      GalroTroTransitionsModule instance) {
    // A null from the module method raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideGalroTroTransitions(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
