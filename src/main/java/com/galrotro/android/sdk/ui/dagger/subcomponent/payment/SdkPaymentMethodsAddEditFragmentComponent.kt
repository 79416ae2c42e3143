/*
 * Fragment-scoped subcomponent that injects SdkPaymentMethodsAddEditFragment. Unlike its siblings,
 * it installs its own module instead of SdkFragmentModule, so its scoped binding is the presenter.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment
import dagger.Subcomponent

@SdkFragmentScope
@Subcomponent(
    modules = [
        SdkPaymentMethodsAddEditFragmentModule::class
    ]
)
interface SdkPaymentMethodsAddEditFragmentComponent {
    fun inject(sdkPaymentMethodsAddEditFragment: SdkPaymentMethodsAddEditFragment)
}
