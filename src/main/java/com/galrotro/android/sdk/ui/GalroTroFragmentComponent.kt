/*
 * Defines the fragment-scoped Dagger component that injects GalroTroFragment. It combines
 * SdkFragmentModule and DayOfEventNavigatorHostModule with the types that
 * GalroTroSdkSingletonComponent exposes through its provision methods. The builder must receive
 * that singleton component before build.
 */
package com.galrotro.android.sdk.ui

import com.galrotro.android.dayofevent.DayOfEventComponent
import com.galrotro.android.dayofevent.DayOfEventNavigatorHostModule
import com.galrotro.android.sdk.ui.component.GalroTroSdkSingletonComponent
import com.galrotro.android.sdk.ui.dagger.SdkFragmentModule
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import dagger.Component

@SdkFragmentScope
@Component(
    modules = [SdkFragmentModule::class, DayOfEventNavigatorHostModule::class],
    dependencies = [GalroTroSdkSingletonComponent::class]
)
interface GalroTroFragmentComponent : DayOfEventComponent {

    @Component.Builder
    interface Builder {
        fun sdkSingletonComponent(component: GalroTroSdkSingletonComponent): Builder

        fun build(): GalroTroFragmentComponent
    }

    fun inject(fragment: GalroTroFragment)
}
