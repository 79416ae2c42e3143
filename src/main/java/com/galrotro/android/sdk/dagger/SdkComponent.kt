/*
 * Defines the SDK's Dagger graph. The listed modules supply the bindings. The nested builder takes
 * the module instances that need constructor arguments, and build() returns a component that hands
 * out objects through SdkComponentBinder and injects fields into the sign-in button, the OAuth
 * receiver activity and the auth sync worker.
 */
package com.galrotro.android.sdk.dagger

import com.galrotro.android.dayofevent.eventtickets.api.EventTicketsApiScope
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.sync.AuthUserSyncWorker
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.oauth.GalroTroSignInButton
import com.galrotro.android.sdk.payment.SdkPaymentsModule
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.transitions.GalroTroTransitionsModule
import dagger.Component

/**
 * Bindings with this scope are created once per component instance and reused for every later
 * request.
 */
@EventTicketsApiScope
@Component(
    modules = [
        BaseSdkModule::class,
        SdkPayoutsModule::class,
        SdkPaymentsModule::class,
        SdkSalesModule::class,
        SdkUtilModule::class,
        OAuthClientModule::class,
        SdkLoggingModule::class,
        GalroTroTransitionsModule::class,
    ]
)
interface SdkComponent : SdkComponentBinder, AuthUserSyncWorker.Injector {
    fun inject(button: GalroTroSignInButton)
    fun inject(activity: GalroTroOAuthReceiverActivity)

    /**
     * SdkUtilModule has no setter, so Dagger creates it from its no-argument constructor.
     */
    @Component.Builder
    interface Builder {
        fun baseSdkModule(baseSdkModule: BaseSdkModule): Builder

        fun payoutsModule(sdkPayoutsModule: SdkPayoutsModule): Builder
        fun paymentsModule(sdkPaymentsModule: SdkPaymentsModule): Builder
        fun salesModule(sdkSalesModule: SdkSalesModule): Builder
        fun oAuthClientModule(oAuthClientModule: OAuthClientModule): Builder
        fun sdkLoggingModule(loggingModule: SdkLoggingModule): Builder
        fun transitionsModule(transitionsModule: GalroTroTransitionsModule): Builder

        fun build(): SdkComponent
    }
}
