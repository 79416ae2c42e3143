/*
 * Dagger factory for DayOfEventNavigator: get resolves a DayOfEventRouterContainer from its
 * provider and hands it to the module's provideDayOfEventNavigator, whose result must be non-null.
 * The static create builds the factory, while provideInstance and the proxy method run the same
 * steps without one.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventNavigatorHostModule_ProvideDayOfEventNavigatorFactory implements Factory<DayOfEventNavigator> {
    private final DayOfEventNavigatorHostModule module;
    private final Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider;

    public DayOfEventNavigatorHostModule_ProvideDayOfEventNavigatorFactory(final DayOfEventNavigatorHostModule module, final Provider<DayOfEventRouterContainer> dayOfEventRouterContainerProvider) {
        this.module = module;
        this.dayOfEventRouterContainerProvider = dayOfEventRouterContainerProvider;
    }

    /**
     * Throws NullPointerException with the given message when the module returns null, so null
     * never reaches the injection site.
     */
    public static DayOfEventNavigator proxyProvideDayOfEventNavigator(final DayOfEventNavigatorHostModule instance, final DayOfEventRouterContainer dayOfEventRouterContainer) {
        return Preconditions.checkNotNull(instance.provideDayOfEventNavigator(dayOfEventRouterContainer), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DayOfEventNavigatorHostModule_ProvideDayOfEventNavigatorFactory create(final DayOfEventNavigatorHostModule module, final Provider<DayOfEventRouterContainer> provider) {
        return new DayOfEventNavigatorHostModule_ProvideDayOfEventNavigatorFactory(module, provider);
    }

    /**
     * Fetches the router container through the provider on every call, before the module method
     * runs.
     */
    public static DayOfEventNavigator provideInstance(final DayOfEventNavigatorHostModule module, final Provider<DayOfEventRouterContainer> provider) {
        return proxyProvideDayOfEventNavigator(module, provider.get());
    }

    public DayOfEventNavigator get() {
        return provideInstance(this.module, this.dayOfEventRouterContainerProvider);
    }
}
