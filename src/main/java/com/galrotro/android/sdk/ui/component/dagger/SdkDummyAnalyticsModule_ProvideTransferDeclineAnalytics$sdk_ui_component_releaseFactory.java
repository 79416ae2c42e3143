/*
 * Supplies the TransferCancelAnalytics type that the module's transfer-decline provider method
 * returns. Requests flow get, provideInstance, then the proxy, which calls the module and throws
 * on null. The factory keeps nothing but the module, so each get reaches the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.eventtickets.transfersell.TransferCancelAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_ui_component_releaseFactory implements Factory<TransferCancelAnalytics> {
   /**
    * The module whose decline provider method is called on every get.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_ui_component_releaseFactory(
            SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public TransferCancelAnalytics get() {
        return provideInstance(module);
    }

    public static TransferCancelAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        // Static path to the same proxy, usable without building a factory.
        return proxyProvideTransferDeclineAnalytics$sdk_ui_component_release(module);
    }

    public static SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_ui_component_releaseFactory create(
            SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideTransferDeclineAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static TransferCancelAnalytics proxyProvideTransferDeclineAnalytics$sdk_ui_component_release(
            SdkDummyAnalyticsModule instance) {
        // The decline method's result must be a TransferCancelAnalytics; checkNotNull throws
        // NullPointerException with this message if it is null.
        return Preconditions.<TransferCancelAnalytics>checkNotNull(instance.provideTransferDeclineAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
