/*
 * Injection contract for SdkPayoutMethodFragment, implemented by Dagger through the subcomponent
 * that extends it.
 */
package com.galrotro.android.sdk.ui.dagger.injector.payout

import com.galrotro.android.sdk.ui.fragment.payout.SdkPayoutMethodFragment

interface SdkPayoutMethodFragmentInjector {
    fun inject(sdkPayoutMethodFragment: SdkPayoutMethodFragment)
}
