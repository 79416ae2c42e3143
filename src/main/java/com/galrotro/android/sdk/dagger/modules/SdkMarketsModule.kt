/*
 * Builds a MarketsControllerImpl from the core API and Rx scheduler factory passed in; each call
 * returns a new controller, so sharing one instance is up to the caller.
 */
package com.galrotro.android.sdk.dagger.modules

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.listing.MarketsController
import com.galrotro.android.sdk.listing.MarketsControllerImpl

public class SdkMarketsModule {

    fun provideMarketsController(
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory
    ): MarketsController {
        return MarketsControllerImpl(
            coreGalroTroApi,
            rxSchedulerFactory
        )
    }
}
