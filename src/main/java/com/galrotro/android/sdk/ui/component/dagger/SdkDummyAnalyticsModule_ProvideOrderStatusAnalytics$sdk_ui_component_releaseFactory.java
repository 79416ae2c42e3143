/*
 * Supplies an OrderStatusAnalytics to a Dagger graph by asking a SdkDummyAnalyticsModule for one.
 * A call goes from get to provideInstance to the proxy method, which invokes the module and
 * rejects a null result; the module given at construction is the only state.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.orderstatus.OrderStatusAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_ui_component_releaseFactory implements Factory<OrderStatusAnalytics> {
   /**
    * The module is held but nothing it returns is kept, so every get calls its provider method
    * again; a null module would fail with NullPointerException on the first get.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_ui_component_releaseFactory(SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public OrderStatusAnalytics get() {
        return provideInstance(module);
    }

    public static OrderStatusAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        return proxyProvideOrderStatusAnalytics$sdk_ui_component_release(module);
    }

    public static SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_ui_component_releaseFactory create(SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideOrderStatusAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static OrderStatusAnalytics proxyProvideOrderStatusAnalytics$sdk_ui_component_release(SdkDummyAnalyticsModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message when the module
        // returns null, so a caller of get never receives null.
        return Preconditions.<OrderStatusAnalytics>checkNotNull(instance.provideOrderStatusAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
