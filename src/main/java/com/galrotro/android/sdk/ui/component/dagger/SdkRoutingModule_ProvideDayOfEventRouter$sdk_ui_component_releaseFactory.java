/*
 * Supplies a DayOfEventRouter built by SdkRoutingModule from an Android Context and an
 * OAuthClient. Both come from Providers held by the factory and are resolved only inside
 * provideInstance, which passes them with the module to the proxy. The proxy calls the module's
 * router provider and throws if it returns null. Each get resolves both dependencies again and
 * asks the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideDayOfEventRouter$sdk_ui_component_releaseFactory implements Factory<DayOfEventRouter> {
   private final SdkRoutingModule module;

    /**
     * Not read until get, so building the factory obtains no Context.
     */
    private final Provider<Context> contextProvider;

    /**
     * Also resolved per get; its OAuthClient is handed to the module along with the Context.
     */
    private final Provider<OAuthClient> oAuthClientProvider;

    public SdkRoutingModule_ProvideDayOfEventRouter$sdk_ui_component_releaseFactory(
            SdkRoutingModule module, Provider<Context> contextProvider,
            Provider<OAuthClient> oAuthClientProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.oAuthClientProvider = oAuthClientProvider;
    }

    @Override
    public DayOfEventRouter get() {
        return provideInstance(module, contextProvider, oAuthClientProvider);
    }

    public static DayOfEventRouter provideInstance(SdkRoutingModule module,
                                                   Provider<Context> contextProvider,
                                                   Provider<OAuthClient> oAuthClientProvider) {
        // Arguments are evaluated left to right, so the Context is fetched before the OAuthClient,
        // and a failure in either stops the call before the module runs.
        return proxyProvideDayOfEventRouter$sdk_ui_component_release(module, contextProvider.get(), oAuthClientProvider.get());
    }

    public static SdkRoutingModule_ProvideDayOfEventRouter$sdk_ui_component_releaseFactory create(
            SdkRoutingModule module, Provider<Context> contextProvider,
            Provider<OAuthClient> oAuthClientProvider) {
        return new SdkRoutingModule_ProvideDayOfEventRouter$sdk_ui_component_releaseFactory(module, contextProvider, oAuthClientProvider);
    }

    public static DayOfEventRouter proxyProvideDayOfEventRouter$sdk_ui_component_release(
            SdkRoutingModule instance, Context context, OAuthClient oAuthClient) {
        // A null router from the module raises NullPointerException with this message, so injected
        // DayOfEventRouter references are non-null.
        return Preconditions.<DayOfEventRouter>checkNotNull(instance.provideDayOfEventRouter$sdk_ui_component_release(context, oAuthClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
