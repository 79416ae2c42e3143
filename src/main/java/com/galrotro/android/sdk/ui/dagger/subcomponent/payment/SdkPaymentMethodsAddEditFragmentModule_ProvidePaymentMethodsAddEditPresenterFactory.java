/*
 * Supplies the PaymentMethodsAddEditPresenter by handing six dependencies to
 * SdkPaymentMethodsAddEditFragmentModule.providePaymentMethodsAddEditPresenter: a
 * CountryDeterminer, the CoreGalroTroApi, an RxSchedulerFactory, the RxPaymentMethodsStore, an
 * AuthController and a Logger. The factory holds the module instance and one provider per
 * dependency, and create() and the constructor take them in that same order. get() delegates to
 * provideInstance, which resolves every provider and passes the values to
 * proxyProvidePaymentMethodsAddEditPresenter. A null presenter from the module becomes a
 * NullPointerException there.
 */
package com.galrotro.android.sdk.ui.dagger.subcomponent.payment;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.location.countrydeterminer.CountryDeterminer;
import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.RxPaymentMethodsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory implements Factory<PaymentMethodsAddEditPresenter> {
  /**
   * The module object whose provider method builds the presenter; the same instance serves every
   * get() call.
   */
  private final SdkPaymentMethodsAddEditFragmentModule module;

  /**
   * Providers are stored rather than resolved values, so each get() pulls its dependencies from
   * them again.
   */
  private final Provider<CountryDeterminer> countryDeterminerProvider;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Logger> loggerProvider;

  public SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    this.module = module;
    this.countryDeterminerProvider = countryDeterminerProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxPaymentMethodsStoreProvider = rxPaymentMethodsStoreProvider;
    this.authControllerProvider = authControllerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PaymentMethodsAddEditPresenter get() {
    // Passes the fields in the exact order that provideInstance declares. The six provider types
    // all differ, so swapping two of them would fail to compile rather than mix up dependencies.
    return provideInstance(module, countryDeterminerProvider, coreGalroTroApiProvider, rxSchedulerFactoryProvider, rxPaymentMethodsStoreProvider, authControllerProvider, loggerProvider);
  }

  public static PaymentMethodsAddEditPresenter provideInstance(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    // Java evaluates arguments left to right, so the providers are resolved in parameter order,
    // from the country determiner to the logger. If any provider throws, the later ones are not
    // touched and the module method is never called.
    return proxyProvidePaymentMethodsAddEditPresenter(module, countryDeterminerProvider.get(), coreGalroTroApiProvider.get(), rxSchedulerFactoryProvider.get(), rxPaymentMethodsStoreProvider.get(), authControllerProvider.get(), loggerProvider.get());
  }

  public static SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory create(
      SdkPaymentMethodsAddEditFragmentModule module,
      Provider<CountryDeterminer> countryDeterminerProvider,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxPaymentMethodsStore> rxPaymentMethodsStoreProvider,
      Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider) {
    // Only stores the references; nothing is resolved until get() runs.
    return new SdkPaymentMethodsAddEditFragmentModule_ProvidePaymentMethodsAddEditPresenterFactory(module, countryDeterminerProvider, coreGalroTroApiProvider, rxSchedulerFactoryProvider, rxPaymentMethodsStoreProvider, authControllerProvider, loggerProvider);
  }

  public static PaymentMethodsAddEditPresenter proxyProvidePaymentMethodsAddEditPresenter(
      SdkPaymentMethodsAddEditFragmentModule instance, CountryDeterminer countryDeterminer,
      CoreGalroTroApi coreGalroTroApi, RxSchedulerFactory rxSchedulerFactory,
      RxPaymentMethodsStore rxPaymentMethodsStore, AuthController authController, Logger logger) {
    // The module builds the presenter from the six values in its declared order; the message
    // states the rule broken when it returns null.
    return Preconditions.checkNotNull(instance.providePaymentMethodsAddEditPresenter(countryDeterminer, coreGalroTroApi, rxSchedulerFactory, rxPaymentMethodsStore, authController, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
