/*
 * Injection contract for SdkPaymentMethodsListFragment; its subcomponent extends it, so Dagger
 * generates the method.
 */
package com.galrotro.android.sdk.ui.dagger.injector.payment

import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment

interface SdkPaymentMethodsListFragmentInjector {
    fun inject(sdkPaymentMethodsListFragment: SdkPaymentMethodsListFragment)
}
