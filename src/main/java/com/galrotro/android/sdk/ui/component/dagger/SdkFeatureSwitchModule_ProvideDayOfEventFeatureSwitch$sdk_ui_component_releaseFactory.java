/*
 * Provides the DayOfEventFeatureSwitch for Dagger by asking a SdkFeatureSwitchModule. get calls
 * provideInstance, which calls the proxy; the proxy invokes the module's provider and rejects
 * null. The factory stores no result, so each get returns whatever the module gives at that
 * moment.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_ui_component_releaseFactory implements Factory<DayOfEventFeatureSwitch> {
   /**
    * Module set once in the constructor and used on every get; its provider is called again for
    * each request.
    */
   private final SdkFeatureSwitchModule module;

    public SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_ui_component_releaseFactory(
            SdkFeatureSwitchModule module) {
        this.module = module;
    }

    @Override
    public DayOfEventFeatureSwitch get() {
        return provideInstance(module);
    }

    public static DayOfEventFeatureSwitch provideInstance(SdkFeatureSwitchModule module) {
        return proxyProvideDayOfEventFeatureSwitch$sdk_ui_component_release(module);
    }

    /**
     * Static creation path equivalent to the constructor.
     */
    public static SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_ui_component_releaseFactory create(
            SdkFeatureSwitchModule module) {
        return new SdkFeatureSwitchModule_ProvideDayOfEventFeatureSwitch$sdk_ui_component_releaseFactory(module);
    }

    public static DayOfEventFeatureSwitch proxyProvideDayOfEventFeatureSwitch$sdk_ui_component_release(
            SdkFeatureSwitchModule instance) {
        // Throws NullPointerException with this message if the module's provider returns null;
        // otherwise returns it unchanged.
        return Preconditions.<DayOfEventFeatureSwitch>checkNotNull(instance.provideDayOfEventFeatureSwitch$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
