/*
 * Holds the one SdkComponent for the process. init builds the component from the host app's
 * configuration, and getSdkComponent hands that same instance to every later caller. init has to
 * run before any lookup. A repeated init returns the existing component and silently ignores its
 * new arguments, so the logger, client id, analytics and other settings are fixed by whichever
 * call comes first.
 */
package com.galrotro.android.sdk.dagger

import android.content.Context
import android.net.Uri

import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.SslBaseUrl
import com.galrotro.android.sdk.auth.OAuthClientModule
import com.galrotro.android.sdk.auth.OAuthFlowDelegate
import com.galrotro.android.sdk.dagger.modules.BaseSdkModule
import com.galrotro.android.sdk.dagger.modules.SdkLoggingModule
import com.galrotro.android.sdk.oauth.GalroTroOAuthReceiverActivity
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics
import com.galrotro.android.sdk.payment.SdkPaymentsModule
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics
import com.galrotro.android.sdk.payout.SdkPayoutsModule
import com.galrotro.android.sdk.sale.MarketingMessageRouter
import com.galrotro.android.sdk.sale.MarketplaceNotifier
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.SdkSalesModule
import com.galrotro.android.sdk.util.SdkNotInitializedException
import com.galrotro.android.transitions.GalroTroTransitionsModule

import android.content.Intent

/**
 * [SdkComponent] is scoped to the application lifecycle, so there is no reason to
 * provide multiple instances of it, so it is a singleton
 */
internal object SdkComponentManager {
    /**
     * Unset until init runs. Calling getSdkComponent before then throws SdkNotInitializedException.
     */
    private lateinit var sdkComponent: SdkComponent

    /**
     * Accessing [SdkComponent] from anywhere
     */
    @JvmStatic
    fun getSdkComponent(): SdkComponent = if (::sdkComponent.isInitialized) sdkComponent else throw SdkNotInitializedException()

    /**
     * Create the [SdkComponent] using generated [Dagger] code
     */
    @JvmStatic
    fun init(
        context: Context,
        logger: Logger,
        clientId: String,
        redirectUri: Uri?,
        scopes: List<String>,
        baseUrl: SslBaseUrl,
        payoutMethodAnalytics: PayoutMethodAnalytics,
        paymentMethodsAnalytics: PaymentMethodsAnalytics,
        saleAnalytics: SaleAnalytics,
        messageRouter: MarketingMessageRouter,
        marketplaceNotifier: MarketplaceNotifier,
        transitionsEnabled: Boolean
    ): SdkComponent {
        // already initialized
        if (::sdkComponent.isInitialized) return sdkComponent

        // generated code
        sdkComponent = DaggerSdkComponent.builder()
            .baseSdkModule(BaseSdkModule(context, clientId, "2019.04.03265", redirectUri, scopes, baseUrl))
            .payoutsModule(SdkPayoutsModule(payoutMethodAnalytics))
            .paymentsModule(SdkPaymentsModule(paymentMethodsAnalytics))
            .salesModule(SdkSalesModule(saleAnalytics, messageRouter, marketplaceNotifier))
            .oAuthClientModule(OAuthClientModule(object : OAuthFlowDelegate {
                // Starting the OAuth flow returns an Intent for GalroTroOAuthReceiverActivity. The
                // scopes it carries come from each openOAuthFlow call, not from the scopes list
                // passed to init, which goes only to BaseSdkModule.
                override fun openOAuthFlow(
                    context: Context,
                    scopes: List<String>
                ): Intent = GalroTroOAuthReceiverActivity.getIntent(
                    context = context,
                    scopes = scopes
                )
            }))
            .sdkLoggingModule(SdkLoggingModule(logger))
            .transitionsModule(GalroTroTransitionsModule(transitionsEnabled))
            .build()

        // Returning the field just assigned means the first caller gets the same instance that
        // getSdkComponent and any later init calls return.
        return sdkComponent
    }
}
