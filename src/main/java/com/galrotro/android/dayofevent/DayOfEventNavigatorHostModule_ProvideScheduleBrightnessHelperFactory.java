/*
 * Dagger factory for ScheduleBrightnessHelper: get pulls an RxSchedulerFactory2 from the injected
 * provider and passes it to the module's provideScheduleBrightnessHelper. The static
 * provideInstance and proxy methods do the same two steps for code that holds a module but no
 * factory. create wraps a module and a provider into a new factory.
 */
package com.galrotro.android.dayofevent;

import com.galrotro.android.dayofevent.ui.util.ScheduleBrightnessHelper;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventNavigatorHostModule_ProvideScheduleBrightnessHelperFactory
        implements Factory<ScheduleBrightnessHelper>
{
    private final DayOfEventNavigatorHostModule module;

    private final Provider<RxSchedulerFactory2> schedulerFactoryProvider;

    public DayOfEventNavigatorHostModule_ProvideScheduleBrightnessHelperFactory(final DayOfEventNavigatorHostModule module, final Provider<RxSchedulerFactory2> schedulerFactoryProvider) {
        this.module = module;
        this.schedulerFactoryProvider = schedulerFactoryProvider;
    }

    /**
     * Wraps the module's result in checkNotNull, which throws NullPointerException with this
     * message on null.
     */
    public static ScheduleBrightnessHelper proxyProvideScheduleBrightnessHelper(final DayOfEventNavigatorHostModule instance, final RxSchedulerFactory2 rxSchedulerFactory2) {
        return Preconditions.checkNotNull(instance.provideScheduleBrightnessHelper(rxSchedulerFactory2), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static DayOfEventNavigatorHostModule_ProvideScheduleBrightnessHelperFactory create(final DayOfEventNavigatorHostModule module, final Provider<RxSchedulerFactory2> provider) {
        return new DayOfEventNavigatorHostModule_ProvideScheduleBrightnessHelperFactory(module, provider);
    }

    /**
     * Resolves the scheduler factory before calling the module, once per call, with no caching in
     * this class.
     */
    public static ScheduleBrightnessHelper provideInstance(final DayOfEventNavigatorHostModule module, final Provider<RxSchedulerFactory2> provider) {
        return proxyProvideScheduleBrightnessHelper(module, provider.get());
    }

    public ScheduleBrightnessHelper get() {
        return provideInstance(this.module, this.schedulerFactoryProvider);
    }
}
