/*
 * Declares the app-scoped Dagger graph for the SDK UI, built from SdkUiModule on top of a required
 * SdkComponent dependency. It hands out fragment subcomponents, each created fresh on every call
 * and inheriting this graph's bindings. It also re-exposes SdkAuthController and injects fields
 * into view holders and payout pages that Dagger does not construct. The Builder must receive an
 * SdkComponent before build() is called.
 */
package com.galrotro.android.sdk.ui.dagger

import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.dagger.SdkComponent
import com.galrotro.android.sdk.ui.adapter.viewholder.history.SdkViewHolderHistory
import com.galrotro.android.sdk.ui.adapter.viewholder.ticket.ViewHolderTicketGroup
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsAddEditFragmentComponent
import com.galrotro.android.sdk.ui.dagger.subcomponent.payment.SdkPaymentMethodsListFragmentComponent
import com.galrotro.android.sdk.ui.dagger.subcomponent.payout.SdkPayoutMethodFragmentComponent
import com.galrotro.android.sdk.ui.dagger.subcomponent.payout.SdkPhoneVerificationFragmentComponent
import com.galrotro.android.sdk.ui.dagger.subcomponent.transaction.SdkTransactionsFragmentComponent
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodInfoEntryPage
import com.galrotro.android.sdk.ui.view.payout.PayoutMethodSelectPage
import dagger.Component

@SdkAppScope
@Component(
    modules = [
        SdkUiModule::class
    ],
    dependencies = [
        SdkComponent::class
    ]
)
interface SdkUiComponent {

    // region subcomponents
    fun sdkPaymentMethodsListFragmentComponent(): SdkPaymentMethodsListFragmentComponent

    fun sdkPaymentMethodsAddEditFragmentComponent(): SdkPaymentMethodsAddEditFragmentComponent

    fun sdkPayoutMethodFragmentComponent(): SdkPayoutMethodFragmentComponent

    fun sdkPhoneVerificationFragmentComponent(): SdkPhoneVerificationFragmentComponent

    fun sdkTransactionsFragmentComponent(): SdkTransactionsFragmentComponent
    // endregion

    // region dependencies
    fun sdkAuthController(): SdkAuthController
    // endregion

    @Component.Builder
    interface Builder {
        /**
         * Required: the generated build() throws if no SdkComponent was set.
         */
        fun sdkComponent(sdkComponent: SdkComponent): Builder
        fun build(): SdkUiComponent
    }

    fun inject(sdkViewHolderHistory: SdkViewHolderHistory)

    fun inject(viewHolderTicketGroup: ViewHolderTicketGroup)

    fun inject(paymentMethodSelectPage: PayoutMethodSelectPage)

    fun inject(paymentMethodInfoEntryPage: PayoutMethodInfoEntryPage)

}
