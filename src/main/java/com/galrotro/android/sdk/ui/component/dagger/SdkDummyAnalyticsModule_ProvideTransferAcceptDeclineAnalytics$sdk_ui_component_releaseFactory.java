/*
 * Gives Dagger TransferAcceptDeclineAnalytics by calling a SdkDummyAnalyticsModule. Control runs
 * from get through provideInstance to the proxy, which calls the module's provider method and
 * throws if that returns null. The factory keeps only the module, so each request goes back to the
 * module rather than a cached value.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.TransferAcceptDeclineAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseFactory implements Factory<TransferAcceptDeclineAnalytics> {
   /**
    * The module whose provider method each get calls; it is assigned once and not changed.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseFactory(
            SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public TransferAcceptDeclineAnalytics get() {
        return provideInstance(module);
    }

    public static TransferAcceptDeclineAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        // Shares the proxy with get, so the instance path and the static path behave the same.
        return proxyProvideTransferAcceptDeclineAnalytics$sdk_ui_component_release(module);
    }

    public static SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseFactory create(
            SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideTransferAcceptDeclineAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static TransferAcceptDeclineAnalytics proxyProvideTransferAcceptDeclineAnalytics$sdk_ui_component_release(
            SdkDummyAnalyticsModule instance) {
        // Preconditions.checkNotNull throws NullPointerException with this message on a null
        // module result; otherwise the value is returned unchanged.
        return Preconditions.<TransferAcceptDeclineAnalytics>checkNotNull(instance.provideTransferAcceptDeclineAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
