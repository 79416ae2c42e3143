/*
 * Dagger module that gives the fragment its payment methods presenter. Callers depend only on the
 * abstract TransferAcceptPaymentMethodsPresenter, while this method builds the implementation from
 * the injected scheduler factory, auth controller, payment methods store and logger.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore
import dagger.Module
import dagger.Provides

@Module
internal class TransferAcceptFragmentModule {

    @Provides
    fun provideTransferAcceptPaymentMethodsPresenter(
        rxSchedulerFactory: RxSchedulerFactory,
        authController: AuthController,
        paymentMethodsStore: RxPaymentMethodsStore,
        logger: Logger

    ): TransferAcceptPaymentMethodsPresenter {
        // The arguments are passed in the same order as the parameters, so a change to the
        // implementation's constructor must be mirrored here.
        return TransferAcceptPaymentMethodsPresenterImpl(
            rxSchedulerFactory,
            authController,
            paymentMethodsStore,
            logger
        )
    }
}
