/*
 * Supplies SecureEntryFeatureProvider from the same module type that provides
 * MyTicketsFeatureDelegate. Unlike its neighbours it has no provideInstance or create: get calls
 * the static proxy directly, which invokes the module and throws on null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.ui.view.shared.SecureEntryFeatureProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory implements Factory<SecureEntryFeatureProvider> {
   private final SdkMyTicketsFeatureDelegateModule module;

    public SdkMyTicketsFeatureDelegateModule_ProvideSecureEntryFeatureFactory(
            SdkMyTicketsFeatureDelegateModule module) {
        this.module = module;
    }

    @Override
    public SecureEntryFeatureProvider get() {
        // Goes straight to the proxy; a new factory must be made with the constructor.
        return proxyProvideSecureEntryFeature(module);
    }

    public static SecureEntryFeatureProvider proxyProvideSecureEntryFeature(
            SdkMyTicketsFeatureDelegateModule instance) {
        // checkNotNull throws NullPointerException with this message if the module returns null.
        return Preconditions.<SecureEntryFeatureProvider>checkNotNull(instance.provideSecureEntryFeature(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
