package com.galrotro.android.sdk.transaction

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.NetworkStatusService
import com.galrotro.android.rx.scheduler.RxSchedulerFactory

internal class SdkTransactionsModule {

    fun provideTransactionClient(
        coreGalroTroApi: CoreGalroTroApi
    ): TransactionsClient {
        return TransactionsClientImpl(
            coreGalroTroApi = coreGalroTroApi
        )
    }

    /**
     * sdkApi is a CoreGalroTroApi and is passed on as coreGalroTroApi. Each call to this or
     * provideTransactionClient builds a new instance.
     */
    fun provideTransactionsController(
        authController: AuthController,
        networkStatusService: NetworkStatusService,
        rxSchedulerFactory: RxSchedulerFactory,
        sdkApi: CoreGalroTroApi
    ): TransactionsController {
        return TransactionsControllerImpl(
            authController,
            networkStatusService,
            rxSchedulerFactory,
            sdkApi,
        )
    }
}
