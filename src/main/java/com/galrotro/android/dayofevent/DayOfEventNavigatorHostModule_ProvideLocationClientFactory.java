/*
 * Dagger factory that gets a MapWidgetLocationClient from the module's provideLocationClient. That
 * method takes no arguments, so the factory holds only the module and no providers.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.widgets.directions.location.MapWidgetLocationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DayOfEventNavigatorHostModule_ProvideLocationClientFactory
        implements Factory<MapWidgetLocationClient>
{
    private final DayOfEventNavigatorHostModule module;

    public DayOfEventNavigatorHostModule_ProvideLocationClientFactory(final DayOfEventNavigatorHostModule module) {
        this.module = module;
    }

    /**
     * A null from the module makes checkNotNull throw NullPointerException with this message.
     */
    public static MapWidgetLocationClient proxyProvideLocationClient(final DayOfEventNavigatorHostModule instance) {
        return Preconditions.checkNotNull(instance.provideLocationClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DayOfEventNavigatorHostModule_ProvideLocationClientFactory create(final DayOfEventNavigatorHostModule module) {
        return new DayOfEventNavigatorHostModule_ProvideLocationClientFactory(module);
    }

    public static MapWidgetLocationClient provideInstance(final DayOfEventNavigatorHostModule module) {
        return proxyProvideLocationClient(module);
    }

    /**
     * Each call goes back to the module, so whether the same client comes back is up to
     * provideLocationClient.
     */
    public MapWidgetLocationClient get() {
        return provideInstance(this.module);
    }
}
