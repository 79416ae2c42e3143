/*
 * Injection contract for SdkTransactionsFragment; the extending subcomponent gets a
 * Dagger-generated implementation of this method.
 */
package com.galrotro.android.sdk.ui.dagger.injector.transaction

import com.galrotro.android.sdk.ui.fragment.transaction.SdkTransactionsFragment

interface SdkTransactionsFragmentInjector {
    fun inject(sdkTransactionsFragment: SdkTransactionsFragment)
}
