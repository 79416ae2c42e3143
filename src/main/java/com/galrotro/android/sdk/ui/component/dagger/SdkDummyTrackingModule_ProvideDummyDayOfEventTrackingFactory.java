/*
 * Provides DayOfEventTracking to Dagger from a SdkDummyTrackingModule. get calls provideInstance,
 * which calls the proxy; the proxy invokes the module's provider method and throws if it returns
 * null.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory implements Factory<DayOfEventTracking> {
   /**
    * The module is fixed at construction and consulted again on each get; no result is kept.
    */
   private final SdkDummyTrackingModule module;

    public SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory(SdkDummyTrackingModule module) {
        this.module = module;
    }

    @Override
    public DayOfEventTracking get() {
        return provideInstance(module);
    }

    public static DayOfEventTracking provideInstance(SdkDummyTrackingModule module) {
        return proxyProvideDummyDayOfEventTracking(module);
    }

    public static SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory create(
            SdkDummyTrackingModule module) {
        return new SdkDummyTrackingModule_ProvideDummyDayOfEventTrackingFactory(module);
    }

    public static DayOfEventTracking proxyProvideDummyDayOfEventTracking(SdkDummyTrackingModule instance) {
        // checkNotNull makes a null from the module a NullPointerException with this message, so
        // injected tracking references are not null.
        return Preconditions.<DayOfEventTracking>checkNotNull(instance.provideDummyDayOfEventTracking(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
