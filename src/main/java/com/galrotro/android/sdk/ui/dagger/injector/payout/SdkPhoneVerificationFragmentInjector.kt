/*
 * Injection contract for SdkPhoneVerificationFragment; Dagger implements it in the subcomponent
 * that extends this interface.
 */
package com.galrotro.android.sdk.ui.dagger.injector.payout

import com.galrotro.android.sdk.ui.fragment.payout.SdkPhoneVerificationFragment

interface SdkPhoneVerificationFragmentInjector {
    fun inject(sdkPhoneVerificationFragment: SdkPhoneVerificationFragment)
}
