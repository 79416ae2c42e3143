/*
 * Wraps SdkDummyAnalyticsModule as a Dagger Factory for TicketSaleAnalytics. get passes the stored
 * module to the static provideInstance, which calls the proxy; the proxy invokes the module's
 * provider method and null-checks the result before returning it.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ticketsale.TicketSaleAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_ui_component_releaseFactory implements Factory<TicketSaleAnalytics> {
   /**
    * The module is kept for the factory's lifetime and read on each get; nothing else is stored,
    * so results are not cached here.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_ui_component_releaseFactory(SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public TicketSaleAnalytics get() {
        return provideInstance(module);
    }

    public static TicketSaleAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        return proxyProvideTicketSaleAnalytics$sdk_ui_component_release(module);
    }

    /**
     * Static construction path taking the same single argument as the constructor.
     */
    public static SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_ui_component_releaseFactory create(SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideTicketSaleAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static TicketSaleAnalytics proxyProvideTicketSaleAnalytics$sdk_ui_component_release(SdkDummyAnalyticsModule instance) {
        // A null from the module becomes a NullPointerException carrying this message, not a null
        // return.
        return Preconditions.<TicketSaleAnalytics>checkNotNull(instance.provideTicketSaleAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
