/*
 * Dagger factory that supplies the AppInitializable from MapboxModule. get delegates to the static
 * proxy, which calls the module's provides method and throws a NullPointerException if that method
 * returns null.
 */
package com.galrotro.android.mapbox;

import com.galrotro.android.contract.AppInitializable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapboxModule_ProvideMapboxAppInitializableFactory implements Factory<AppInitializable> {
    private final MapboxModule module;

    public MapboxModule_ProvideMapboxAppInitializableFactory(MapboxModule module) {
        this.module = module;
    }

    @Override
    public AppInitializable get() {
        // Each call invokes the module method again, and nothing is cached here.
        return proxyProvideMapboxAppInitializable(module);
    }

    /** Proxies {@link MapboxModule#provideMapboxAppInitializable()}. */
    public static AppInitializable proxyProvideMapboxAppInitializable(MapboxModule instance) {
        return Preconditions.checkNotNull(
                instance.provideMapboxAppInitializable(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
