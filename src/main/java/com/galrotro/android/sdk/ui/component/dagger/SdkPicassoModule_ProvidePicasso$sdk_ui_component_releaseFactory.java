/*
 * Builds a PicassoCompat for Dagger through SdkPicassoModule, which needs an Android Context and a
 * DefaultSslProvider. Both are held as Providers and resolved only when get is called, then passed
 * with the module through provideInstance to the proxy. The proxy calls the module's picasso
 * provider method and rejects a null result. Nothing is cached, so each get resolves both
 * dependencies and calls the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import android.content.Context;

import com.galrotro.java.util.network.DefaultSslProvider;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPicassoModule_ProvidePicasso$sdk_ui_component_releaseFactory implements Factory<PicassoCompat> {
   private final SdkPicassoModule module;

    /**
     * Resolved on each get, not at construction, so a Context is obtained only when a
     * PicassoCompat is requested.
     */
    private final Provider<Context> contextProvider;

    /**
     * Likewise resolved per call; it supplies the SSL settings object the module receives.
     */
    private final Provider<DefaultSslProvider> defaultSslProvider;

    public SdkPicassoModule_ProvidePicasso$sdk_ui_component_releaseFactory(SdkPicassoModule module,
                                                                           Provider<Context> contextProvider,
                                                                           Provider<DefaultSslProvider> defaultSslProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.defaultSslProvider = defaultSslProvider;
    }

    @Override
    public PicassoCompat get() {
        return provideInstance(module, contextProvider, defaultSslProvider);
    }

    public static PicassoCompat provideInstance(SdkPicassoModule module, Provider<Context> contextProvider,
                                                Provider<DefaultSslProvider> defaultSslProvider) {
        // Java evaluates arguments left to right, so contextProvider.get runs before
        // defaultSslProvider.get; an exception from either stops the call before the module is
        // reached.
        return proxyProvidePicasso$sdk_ui_component_release(module, contextProvider.get(), defaultSslProvider.get());
    }

    /**
     * Static creation path; it stores the Providers without calling them.
     */
    public static SdkPicassoModule_ProvidePicasso$sdk_ui_component_releaseFactory create(SdkPicassoModule module,
                                                                                         Provider<Context> contextProvider,
                                                                                         Provider<DefaultSslProvider> defaultSslProvider) {
        return new SdkPicassoModule_ProvidePicasso$sdk_ui_component_releaseFactory(module, contextProvider, defaultSslProvider);
    }

    public static PicassoCompat proxyProvidePicasso$sdk_ui_component_release(SdkPicassoModule instance,
                                                                             Context context,
                                                                             DefaultSslProvider defaultSslProvider) {
        // The module receives the resolved Context and DefaultSslProvider; a null PicassoCompat
        // from it becomes a NullPointerException with this message.
        return Preconditions.<PicassoCompat>checkNotNull(instance.providePicasso$sdk_ui_component_release(context, defaultSslProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
