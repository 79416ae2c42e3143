/*
 * Builds the add/edit presenter for payment methods once per fragment scope, taking every input
 * from the enclosing graphs.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.contract.Logger
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenterImpl
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore
import com.galrotro.android.sdk.ui.dagger.SdkFragmentScope
import dagger.Module
import dagger.Provides

@Module
class SdkPaymentMethodsAddEditFragmentModule {

    /**
     * Scoped, so everything injected from one subcomponent instance shares a single presenter, and
     * a new subcomponent gets a new one. The RxPaymentMethodsStore is passed as the presenter's
     * paymentMethods argument. The declared return type is the PaymentMethodsAddEditPresenter
     * interface, so injection sites never see the Impl class.
     */
    @SdkFragmentScope
    @Provides
    fun providePaymentMethodsAddEditPresenter(
        countryDeterminer: CountryDeterminer,
        coreGalroTroApi: CoreGalroTroApi,
        rxSchedulerFactory: RxSchedulerFactory,
        rxPaymentMethodsStore: RxPaymentMethodsStore,
        authController: AuthController,
        logger: Logger
    ): PaymentMethodsAddEditPresenter {
        // Named arguments keep each value tied to its parameter if the constructor order changes.
        return PaymentMethodsAddEditPresenterImpl(
            countryDeterminer = countryDeterminer,
            coreGalroTroApi = coreGalroTroApi,
            rxSchedulerFactory = rxSchedulerFactory,
            paymentMethods = rxPaymentMethodsStore,
            authController = authController,
            logger = logger
        )
    }

}
