/*
 * Fragment-scoped subcomponent for SdkPayoutMethodFragment; each instance holds one RxBinder and
 * BinderTracker pair from SdkFragmentModule.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payout

import com.galrotro.android.sdk.ui.dagger.SdkFragmentModule
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.dagger.injector.payout.SdkPayoutMethodFragmentInjector
import dagger.Subcomponent

@SdkFragmentScope
@Subcomponent(
    modules = [
        SdkFragmentModule::class
    ]
)
interface SdkPayoutMethodFragmentComponent : SdkPayoutMethodFragmentInjector
