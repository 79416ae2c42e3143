/*
 * Builds a TransferAcceptPaymentMethodsPresenter from a scheduler factory, an AuthController, an
 * RxPaymentMethodsStore and a Logger through TransferAcceptFragmentModule. get() resolves the four
 * providers and calls the module. provideInstance does the same from providers passed in, and
 * proxyProvideTransferAcceptPaymentMethodsPresenter takes the four values already resolved. All
 * three refuse a null presenter.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Its type matches the paymentMethodsPresenter provider that
 * TransferAcceptFragment_MembersInjector takes, so it can be passed there.
 */
public final class TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory implements Factory<TransferAcceptPaymentMethodsPresenter> {
  private final TransferAcceptFragmentModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider;

  private final Provider<Logger> loggerProvider;

  public TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(
      TransferAcceptFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authControllerProvider = authControllerProvider;
    this.paymentMethodsStoreProvider = paymentMethodsStoreProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public TransferAcceptPaymentMethodsPresenter get() {
    // Nothing is kept between calls: every get() reads all four providers again and builds through
    // the module again, so whether the fragment shares one presenter is up to the module and the
    // providers. A null from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.provideTransferAcceptPaymentMethodsPresenter(rxSchedulerFactoryProvider.get(), authControllerProvider.get(), paymentMethodsStoreProvider.get(), loggerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TransferAcceptPaymentMethodsPresenter provideInstance(
      TransferAcceptFragmentModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    // Reads the providers in constructor order (scheduler, auth, store, logger) and sends the
    // result through the proxy, so the null check is written once.
    return proxyProvideTransferAcceptPaymentMethodsPresenter(module, rxSchedulerFactoryProvider.get(), authControllerProvider.get(), paymentMethodsStoreProvider.get(), loggerProvider.get());
  }

  public static TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory create(
      TransferAcceptFragmentModule module, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<AuthController> authControllerProvider,
      Provider<RxPaymentMethodsStore> paymentMethodsStoreProvider,
      Provider<Logger> loggerProvider) {
    return new TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory(module, rxSchedulerFactoryProvider, authControllerProvider, paymentMethodsStoreProvider, loggerProvider);
  }

  public static TransferAcceptPaymentMethodsPresenter proxyProvideTransferAcceptPaymentMethodsPresenter(
      TransferAcceptFragmentModule instance, RxSchedulerFactory rxSchedulerFactory,
      AuthController authController, RxPaymentMethodsStore paymentMethodsStore, Logger logger) {
    // Arguments go to the module in the order of its parameters, with the logger last.
    return Preconditions.checkNotNull(
        instance.provideTransferAcceptPaymentMethodsPresenter(rxSchedulerFactory, authController, paymentMethodsStore, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
