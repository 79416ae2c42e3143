/*
 * Creates the payout client, the payout method store and the analytics hook for the SDK.
 * providePayoutClientModule takes a store such as the one providePayoutMethodStore returns, which
 * wraps the API, network status, schedulers and payment methods store.
 */
package com.galrotro.android.sdk.payout

import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.payment.vault.PaymentMethodsStore

class SdkPayoutsModule(
    private val payoutMethodAnalytics: PayoutMethodAnalytics
) {

    internal fun providePayoutClientModule(
        rxPayoutMethodStore: RxPayoutMethodStore
    ): PayoutClient = PayoutClientImpl(rxPayoutMethodStore)

    internal fun providePayoutMethodStore(
        api: SdkApi,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        paymentMethodsStore: PaymentMethodsStore
    ): RxPayoutMethodStore = RxPayoutMethodStoreImpl(api, networkStatusService, rxSchedulerFactory, paymentMethodsStore)

    /**
     * Returns, on every call, the same analytics instance that was given to the constructor.
     */
    internal fun providePayoutAnalytics() = payoutMethodAnalytics
}
