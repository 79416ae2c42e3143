/*
 * Produces TransferAcceptAnalytics for Dagger by delegating to SdkDummyAnalyticsModule. get hands
 * the stored module to provideInstance, which calls the proxy; the proxy invokes the module's
 * provider and enforces a non-null result, so injected TransferAcceptAnalytics references are
 * never null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_ui_component_releaseFactory implements Factory<TransferAcceptAnalytics> {
   /**
    * The module whose provider method is invoked anew on every get; this factory stores no result.
    */
   private final SdkDummyAnalyticsModule module;

    public SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_ui_component_releaseFactory(
            SdkDummyAnalyticsModule module) {
        this.module = module;
    }

    @Override
    public TransferAcceptAnalytics get() {
        return provideInstance(module);
    }

    public static TransferAcceptAnalytics provideInstance(SdkDummyAnalyticsModule module) {
        return proxyProvideTransferAcceptAnalytics$sdk_ui_component_release(module);
    }

    /**
     * Equivalent to the constructor; it wraps the given module in a new factory.
     */
    public static SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_ui_component_releaseFactory create(
            SdkDummyAnalyticsModule module) {
        return new SdkDummyAnalyticsModule_ProvideTransferAcceptAnalytics$sdk_ui_component_releaseFactory(module);
    }

    public static TransferAcceptAnalytics proxyProvideTransferAcceptAnalytics$sdk_ui_component_release(
            SdkDummyAnalyticsModule instance) {
        // checkNotNull turns a null result from the module into a NullPointerException with this
        // message.
        return Preconditions.<TransferAcceptAnalytics>checkNotNull(instance.provideTransferAcceptAnalytics$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
