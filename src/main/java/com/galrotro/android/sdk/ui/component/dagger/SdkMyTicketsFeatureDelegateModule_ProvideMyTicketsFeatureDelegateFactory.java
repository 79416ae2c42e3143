/*
 * Produces MyTicketsFeatureDelegate for Dagger from SdkMyTicketsFeatureDelegateModule. get passes
 * the stored module to provideInstance, then to the proxy, which invokes the module's provider and
 * requires a non-null result.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.mytickets.MyTicketsFeatureDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory implements Factory<MyTicketsFeatureDelegate> {
   /**
    * The only field; each get calls the module's provider again, and nothing is cached between
    * calls.
    */
   private final SdkMyTicketsFeatureDelegateModule module;

    public SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(
            SdkMyTicketsFeatureDelegateModule module) {
        this.module = module;
    }

    @Override
    public MyTicketsFeatureDelegate get() {
        return provideInstance(module);
    }

    public static MyTicketsFeatureDelegate provideInstance(SdkMyTicketsFeatureDelegateModule module) {
        return proxyProvideMyTicketsFeatureDelegate(module);
    }

    /**
     * Static counterpart of the constructor taking the same module.
     */
    public static SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory create(
            SdkMyTicketsFeatureDelegateModule module) {
        return new SdkMyTicketsFeatureDelegateModule_ProvideMyTicketsFeatureDelegateFactory(module);
    }

    public static MyTicketsFeatureDelegate proxyProvideMyTicketsFeatureDelegate(
            SdkMyTicketsFeatureDelegateModule instance) {
        // A null delegate from the module becomes a NullPointerException with this message.
        return Preconditions.<MyTicketsFeatureDelegate>checkNotNull(instance.provideMyTicketsFeatureDelegate(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
