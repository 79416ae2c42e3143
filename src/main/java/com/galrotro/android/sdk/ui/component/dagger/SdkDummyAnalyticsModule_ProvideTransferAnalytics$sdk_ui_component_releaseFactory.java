/*
 * Exposes SdkDummyAnalyticsModule's TransferAnalytics provider as a Dagger Factory. get calls
 * provideInstance with the stored module, provideInstance calls the proxy, and the proxy calls the
 * module and rejects null before returning.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.transfer.TransferAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_ui_component_releaseFactory implements Factory<TransferAnalytics> {
   /**
    * The only state; each get reads it and calls into the module again, with no caching here.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_ui_component_releaseFactory(
            SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public TransferAnalytics get() {
        return provideInstance(module);
    }

    public static TransferAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        return proxyProvideTransferAnalytics$sdk_ui_component_release(module);
    }

    /**
     * Static equivalent of the constructor for the same module argument.
     */
    public static SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_ui_component_releaseFactory create(
            SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideTransferAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static TransferAnalytics proxyProvideTransferAnalytics$sdk_ui_component_release(
            SdkDummyAnalyticsModule instance) {
        // A null result from the module raises NullPointerException with this message.
        return Preconditions.<TransferAnalytics>checkNotNull(instance.provideTransferAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
