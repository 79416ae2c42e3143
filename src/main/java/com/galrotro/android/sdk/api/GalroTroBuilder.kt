/*
 * Collects SDK settings through chained setters, each of which returns the same builder, and then
 * build() validates them, fills in defaults, and starts the SDK. build() checks instanceName
 * first, then initialises SdkComponentManager, runs the component's app initializables, and
 * returns the GalroTro held by that component. The logger, analytics and transitionsEnabled fields
 * are private and have no setters, so build() always uses AndroidLogger, the Nop analytics objects
 * and enabled transitions.
 */
package com.galrotro.android.sdk.api

import android.app.Application
import android.content.Context
import android.net.Uri
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.SslBaseUrl
import com.galrotro.android.sdk.GalroTro
import com.galrotro.android.sdk.auth.OAuthClient
import com.galrotro.android.sdk.dagger.SdkComponentManager
import com.galrotro.android.sdk.network.retrofit.BasicBaseUrl
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics
import com.galrotro.android.sdk.payment.utilities.NopPaymentMethodsAnalytics
import com.galrotro.android.sdk.payout.PayoutMethodAnalytics
import com.galrotro.android.sdk.payout.utilities.NopPayoutMethodAnalytics
import com.galrotro.android.sdk.sale.SaleAnalytics
import com.galrotro.android.sdk.sale.utilities.NopMarketplaceNotifier
import com.galrotro.android.sdk.sale.utilities.NopMessagingRouter
import com.galrotro.android.sdk.sale.utilities.NopSaleAnalytics
import com.galrotro.android.sdk.util.AndroidLogger

open class GalroTroBuilder(private val context: Context) {
  private var clientId: String? = null
  private var redirectUri: Uri? = null
  private var instanceName: String? = null
  private var additionalScopes: Array<String>? = null
  private var logger: Logger? = null
  private var baseUrl: SslBaseUrl? = null
  private var payoutMethodAnalytics: PayoutMethodAnalytics? = null
  private var paymentMethodsAnalytics: PaymentMethodsAnalytics? = null
  private var saleAnalytics: SaleAnalytics? = null
  private var transitionsEnabled = true

  fun setClientId(clientId: String): GalroTroBuilder {
    this.clientId = clientId
    return this
  }

  fun setRedirectUri(redirectUri: Uri): GalroTroBuilder {
    this.redirectUri = redirectUri
    return this
  }

  fun setInstanceName(instanceName: String): GalroTroBuilder {
    this.instanceName = instanceName
    return this
  }

  /**
   * The ticketing API's base URL; without it the SDK talks to https://api.galrotro.com/2/.
   */
  fun setBaseUrl(baseUrl: SslBaseUrl): GalroTroBuilder {
    this.baseUrl = baseUrl
    return this
  }

  fun additionalScopes(additionalScopes: Array<String>): GalroTroBuilder {
    this.additionalScopes = additionalScopes
    return this
  }

  fun build(): GalroTro {
    // The instance name is checked before anything else. A missing clientId throws only later,
    // while the init arguments are being evaluated. redirectUri may stay null.
    if (instanceName == null) throw NoInstanceNameProvidedException()

    // The two arrays are appended and duplicates are kept: two default scopes plus one additional
    // scope give three.
    val scopes = OAuthClient.DEFAULT_OAUTH_SCOPES + (additionalScopes ?: emptyArray())

    // This must run before getSdkComponent() is called below, because the component used there
    // comes from this init.
    SdkComponentManager.init(
      context = context,
      logger = logger ?: AndroidLogger(),
      clientId = clientId ?: throw NoClientIdProvidedException(),
      redirectUri = redirectUri,
      // Each scope is a format string that takes the instance name
      scopes = scopes.map { String.format(it, instanceName) },
      baseUrl = baseUrl ?: BasicBaseUrl("https://api.galrotro.com/2/", "GalroTroEnterpriseApi"),
      payoutMethodAnalytics = payoutMethodAnalytics ?: NopPayoutMethodAnalytics,
      paymentMethodsAnalytics = paymentMethodsAnalytics ?: NopPaymentMethodsAnalytics,
      saleAnalytics = saleAnalytics ?: NopSaleAnalytics,
      messageRouter = NopMessagingRouter,
      marketplaceNotifier = NopMarketplaceNotifier,
      transitionsEnabled = transitionsEnabled
    )

    // The initializers run on every build() call, after init, and each one gets the application
    // context as an Application.
    SdkComponentManager.getSdkComponent().appInitializables().forEach {
      it.initialize(context.applicationContext as Application)
    }

    // The returned instance comes from the component, not from this builder.
    return SdkComponentManager.getSdkComponent().galroTro()
  }
}
