/*
 * Supplies a MarketingMessageRouter by asking the given SdkSalesModule for one and rejecting a
 * null result. The static create and helper methods let callers build the factory, or get a
 * router, without keeping an instance.
 */
package com.galrotro.android.sdk.sale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory implements Factory<MarketingMessageRouter> {
    private final SdkSalesModule module;

    public SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(SdkSalesModule module) {
        this.module = module;
    }

    @Override
    public MarketingMessageRouter get() {
        return provideInstance(module);
    }

    public static MarketingMessageRouter provideInstance(SdkSalesModule module) {
        return proxyProvideMarketingMessagingRouter$sdk_ui_component_release(module);
    }

    public static SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory create(SdkSalesModule module) {
        return new SdkSalesModule_ProvideMarketingMessagingRouter$sdk_sales_releaseFactory(module);
    }

    public static MarketingMessageRouter proxyProvideMarketingMessagingRouter$sdk_ui_component_release(SdkSalesModule instance) {
        MarketingMessageRouter result = instance.provideMarketingMessagingRouter$sdk_ui_component_release();
        // Throws NullPointerException with this message if the module returns null, because the
        // provide method is not marked as allowed to return null.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
