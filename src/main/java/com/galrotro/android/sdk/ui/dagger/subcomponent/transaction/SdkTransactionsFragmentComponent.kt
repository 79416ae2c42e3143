/*
 * Subcomponent injecting SdkTransactionsFragment under SdkFragmentScope; SdkFragmentModule
 * supplies one RxBinder and BinderTracker per subcomponent instance.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.transaction

import com.galrotro.android.sdk.ui.dagger.SdkFragmentModule
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.dagger.injector.transaction.SdkTransactionsFragmentInjector
import dagger.Subcomponent

@SdkFragmentScope
@Subcomponent(
    modules = [
        SdkFragmentModule::class
    ]
)
interface SdkTransactionsFragmentComponent : SdkTransactionsFragmentInjector
