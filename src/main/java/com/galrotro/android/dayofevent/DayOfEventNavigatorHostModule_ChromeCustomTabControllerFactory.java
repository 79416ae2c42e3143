/*
 * Dagger factory that builds a CustomTabsController by asking the module's
 * chromeCustomTabController for one, passing a Context taken from the injected provider. get,
 * provideInstance and the proxy method form one chain of calls. The static variants let callers
 * skip creating a factory.
 */
package com.galrotro.android.dayofevent;

import android.content.Context;

import com.galrotro.android.utilities.chrome.CustomTabsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventNavigatorHostModule_ChromeCustomTabControllerFactory
        implements Factory<CustomTabsController>
{
    private final DayOfEventNavigatorHostModule module;

    private final Provider<Context> contextProvider;

    public DayOfEventNavigatorHostModule_ChromeCustomTabControllerFactory(final DayOfEventNavigatorHostModule module, final Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message if the module
     * returns null, so callers never receive null.
     */
    public static CustomTabsController proxyChromeCustomTabController(final DayOfEventNavigatorHostModule instance, final Context context) {
        return Preconditions.checkNotNull(instance.chromeCustomTabController(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DayOfEventNavigatorHostModule_ChromeCustomTabControllerFactory create(final DayOfEventNavigatorHostModule module, final Provider<Context> provider) {
        return new DayOfEventNavigatorHostModule_ChromeCustomTabControllerFactory(module, provider);
    }

    /**
     * Calls provider.get on each invocation and caches nothing here, so whether an instance is
     * reused depends on the provider and the module.
     */
    public static CustomTabsController provideInstance(final DayOfEventNavigatorHostModule module, final Provider<Context> provider) {
        return proxyChromeCustomTabController(module, provider.get());
    }

    public CustomTabsController get() {
        return provideInstance(this.module, this.contextProvider);
    }
}
