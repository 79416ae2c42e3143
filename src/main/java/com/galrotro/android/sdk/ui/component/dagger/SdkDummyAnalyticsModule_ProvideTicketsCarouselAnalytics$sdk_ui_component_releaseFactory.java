/*
 * Lets Dagger obtain TicketsCarouselAnalytics from a SdkDummyAnalyticsModule. The instance method
 * get and the static provideInstance lead to the same proxy, which calls the module and
 * null-checks what it returns. The static methods let callers reach the module's result without
 * holding a factory.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ticketscarousel.TicketsCarouselAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_ui_component_releaseFactory implements Factory<TicketsCarouselAnalytics> {
   /**
    * The module is set once in the constructor and read on each get; the result is not remembered
    * between calls.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_ui_component_releaseFactory(
            SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public TicketsCarouselAnalytics get() {
        return provideInstance(module);
    }

    public static TicketsCarouselAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        // Static path that needs no factory object and gives the same result as get for the same
        // module.
        return proxyProvideTicketsCarouselAnalytics$sdk_ui_component_release(module);
    }

    public static SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_ui_component_releaseFactory create(
            SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideTicketsCarouselAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static TicketsCarouselAnalytics proxyProvideTicketsCarouselAnalytics$sdk_ui_component_release(
            SdkDummyAnalyticsModule instance) {
        // If the module yields null, checkNotNull throws NullPointerException with this text
        // instead of passing null on.
        return Preconditions.<TicketsCarouselAnalytics>checkNotNull(instance.provideTicketsCarouselAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
