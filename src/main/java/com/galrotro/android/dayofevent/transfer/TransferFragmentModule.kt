/*
 * Dagger module supplying TransferFragment's PayoutMethodController, built from the injected
 * RxPayoutMethodStore; being unscoped, each injection gets a new controller.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.android.sdk.payout.RxPayoutMethodStore
import dagger.Module
import dagger.Provides

@Module
class TransferFragmentModule {

    @Provides
    fun providePayoutMethodController(
        payoutMethodStore: RxPayoutMethodStore
    ): PayoutMethodController {
        return PayoutMethodController(payoutMethodStore)
    }
}
