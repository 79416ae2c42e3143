/*
 * Chains the payment objects. A Spreedly client over OkHttp uses the shared SSL provider, a card
 * vault wraps it, and an Rx wrapper wraps the vault. A store combines the API, the auth
 * controller, the client id and the Rx vault, and both a PaymentClient and an Rx store are built
 * from that store.
 */
package com.galrotro.android.sdk.payment

import cc.protea.spreedly.Spreedly
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.payment.vault.PaymentCardVault
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStoreImpl
import com.galrotro.android.sdk.payment.vault.RxPaymentCardVault
import com.galrotro.android.sdk.payment.vault.spreedly.OkHttp3SpreedlyClient
import com.galrotro.android.sdk.payment.vault.spreedly.SpreedlyPaymentCardVault
import com.galrotro.java.util.network.DefaultSslProvider

/**
 * Payment methods: cards are vaulted with Spreedly, then stored with the API. The analytics come
 * from the host app (GalroTroBuilder).
 */
class SdkPaymentsModule(private val paymentMethodsAnalytics: PaymentMethodsAnalytics) {

    /**
     * The DefaultSslProvider comes from the network module, so Spreedly calls use the same SSL
     * setup as the rest of the SDK.
     */
    internal fun provideSpreedly(defaultSslProvider: DefaultSslProvider): Spreedly =
        Spreedly(OkHttp3SpreedlyClient(defaultSslProvider))

    internal fun providePaymentCardVault(spreedly: Spreedly): PaymentCardVault = SpreedlyPaymentCardVault(spreedly)

    internal fun provideRxPaymentCardVault(vault: PaymentCardVault): RxPaymentCardVault = RxPaymentCardVault(vault)

    /**
     * The store gets the Rx vault rather than the plain one.
     */
    internal fun providePaymentMethodsStore(
        sdkApi: SdkApi,
        sdkAuthController: SdkAuthController,
        clientId: String,
        rxPaymentCardVault: RxPaymentCardVault
    ): PaymentMethodsStore = PaymentMethodsStoreImpl(sdkApi, sdkAuthController, clientId, rxPaymentCardVault)

    internal fun providePaymentClient(paymentMethodsStore: PaymentMethodsStore): PaymentClient =
        PaymentClientImpl(paymentMethodsStore)

    /**
     * The store's work runs on the api scheduler and its results arrive on main; the last argument
     * is a lambda that always returns false.
     */
    internal fun provideRxPaymentMethodsStore(
        rxSchedulerFactory: RxSchedulerFactory,
        paymentMethodsStore: PaymentMethodsStore
    ): RxPaymentMethodsStore = RxPaymentMethodsStoreImpl(
        rxSchedulerFactory.api(),
        rxSchedulerFactory.main(),
        paymentMethodsStore,
        { false }
    )

    /**
     * Returns the analytics object passed to the constructor, the same instance on every call, so
     * the host app's object reaches the graph only through this module.
     */
    internal fun providePaymentMethodsAnalytics(): PaymentMethodsAnalytics = paymentMethodsAnalytics
}
