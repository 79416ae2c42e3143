/*
 * Binds DayOfEventFeatureSwitch to one shared DayOfEventFeatureSwitchImpl, created with no
 * dependencies.
 */
package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch

import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class SdkFeatureSwitchModule {
    @Provides
    @Singleton
    internal fun provideDayOfEventFeatureSwitch(): DayOfEventFeatureSwitch {
        return DayOfEventFeatureSwitchImpl()
    }
}
