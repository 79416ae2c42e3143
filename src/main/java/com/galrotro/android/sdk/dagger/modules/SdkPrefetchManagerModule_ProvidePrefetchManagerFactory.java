/*
 * Provides the PrefetchManager by giving SdkPrefetchManagerModule a set of DayOfEventCachePurger
 * objects and a GalroTroWorkManager. Both inputs stay behind providers until get(), when
 * provideInstance resolves them and the proxy method calls the module and null-checks the result.
 * Nothing is stored besides the module and the two providers, so each get() calls
 * providePrefetchManager again.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.dayofevent.repository.DayOfEventCachePurger;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SdkPrefetchManagerModule_ProvidePrefetchManagerFactory
    implements Factory<PrefetchManager> {
  private final SdkPrefetchManagerModule module;

  /**
   * Yields the whole set of purgers at once. An empty set is passed to the module unchanged, since
   * this class does not inspect it.
   */
  private final Provider<Set<DayOfEventCachePurger>> cachePurgersProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  public SdkPrefetchManagerModule_ProvidePrefetchManagerFactory(
      SdkPrefetchManagerModule module,
      Provider<Set<DayOfEventCachePurger>> cachePurgersProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider) {
    this.module = module;
    this.cachePurgersProvider = cachePurgersProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
  }

  @Override
  public PrefetchManager get() {
    return provideInstance(module, cachePurgersProvider, galroTroWorkManagerProvider);
  }

  public static PrefetchManager provideInstance(
      SdkPrefetchManagerModule module,
      Provider<Set<DayOfEventCachePurger>> cachePurgersProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider) {
    // The purger set is resolved before the work manager, because Java evaluates arguments left to
    // right.
    return proxyProvidePrefetchManager(
        module, cachePurgersProvider.get(), galroTroWorkManagerProvider.get());
  }

  public static SdkPrefetchManagerModule_ProvidePrefetchManagerFactory create(
      SdkPrefetchManagerModule module,
      Provider<Set<DayOfEventCachePurger>> cachePurgersProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider) {
    return new SdkPrefetchManagerModule_ProvidePrefetchManagerFactory(
        module, cachePurgersProvider, galroTroWorkManagerProvider);
  }

  public static PrefetchManager proxyProvidePrefetchManager(
      SdkPrefetchManagerModule instance,
      Set<DayOfEventCachePurger> cachePurgers,
      GalroTroWorkManager galroTroWorkManager) {
    // The set and the work manager are not checked here, and only a null PrefetchManager triggers
    // the NullPointerException.
    return Preconditions.checkNotNull(
        instance.providePrefetchManager(cachePurgers, galroTroWorkManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
