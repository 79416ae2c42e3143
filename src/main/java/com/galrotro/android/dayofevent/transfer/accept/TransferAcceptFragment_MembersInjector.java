/*
 * Fills ten injected fields of a TransferAcceptFragment: resources, a login controller, binding
 * and scheduling helpers, the core API, an update notifier, a card vault, the payment methods
 * presenter, a navigator and analytics. Providers are stored at construction. injectMembers
 * resolves each one once per call, in constructor order, and hands the value to a static setter
 * that writes the field directly. The setters also work alone, given a fragment and a value.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.payment.vault.PaymentCardVault;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferAcceptFragment_MembersInjector implements MembersInjector<TransferAcceptFragment> {
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  /**
   * Named authController but typed DayOfEventCompatAuthLoginController, not the AuthController
   * that the payment methods presenter factory takes, so providers of the two cannot be swapped.
   */
  private final Provider<DayOfEventCompatAuthLoginController> authControllerProvider;
  private final Provider<RxBinder> rxBinderProvider;
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;
  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<PaymentCardVault> cardVaultProvider;
  /**
   * Matches the type built by
   * TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory, so that
   * factory can serve as this provider.
   */
  private final Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider;
  private final Provider<DayOfEventNavigator> navigatorProvider;
  private final Provider<TransferAcceptAnalytics> analyticsProvider;

  /**
   * All ten Provider types differ, so arguments given in the wrong positions fail to compile.
   */
  public TransferAcceptFragment_MembersInjector(Provider<ResourcesHelper> resourcesHelperProvider, Provider<DayOfEventCompatAuthLoginController> authControllerProvider, Provider<RxBinder> rxBinderProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<PaymentCardVault> cardVaultProvider, Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider, Provider<DayOfEventNavigator> navigatorProvider, Provider<TransferAcceptAnalytics> analyticsProvider) {
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.cardVaultProvider = cardVaultProvider;
    this.paymentMethodsPresenterProvider = paymentMethodsPresenterProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<TransferAcceptFragment> create(Provider<ResourcesHelper> resourcesHelperProvider, Provider<DayOfEventCompatAuthLoginController> authControllerProvider, Provider<RxBinder> rxBinderProvider, Provider<CoreGalroTroApi> coreGalroTroApiProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<PaymentCardVault> cardVaultProvider, Provider<TransferAcceptPaymentMethodsPresenter> paymentMethodsPresenterProvider, Provider<DayOfEventNavigator> navigatorProvider, Provider<TransferAcceptAnalytics> analyticsProvider) {
    return new TransferAcceptFragment_MembersInjector(resourcesHelperProvider, authControllerProvider, rxBinderProvider, coreGalroTroApiProvider, dayOfEventUpdateNotifierProvider, rxSchedulerFactoryProvider, cardVaultProvider, paymentMethodsPresenterProvider, navigatorProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(TransferAcceptFragment instance) {
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectCardVault(instance, cardVaultProvider.get());
    injectPaymentMethodsPresenter(instance, paymentMethodsPresenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Every setter in this class assigns the passed value as given, null included, so a caller can
   * set one field without touching the others.
   */
  public static void injectResourcesHelper(TransferAcceptFragment instance,
      ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectAuthController(TransferAcceptFragment instance,
      DayOfEventCompatAuthLoginController authController) {
    instance.authController = authController;
  }

  public static void injectRxBinder(TransferAcceptFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectCoreGalroTroApi(TransferAcceptFragment instance,
      CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  public static void injectDayOfEventUpdateNotifier(TransferAcceptFragment instance,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
    instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
  }

  public static void injectRxSchedulerFactory(TransferAcceptFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectCardVault(TransferAcceptFragment instance, PaymentCardVault cardVault) {
    instance.cardVault = cardVault;
  }

  public static void injectPaymentMethodsPresenter(TransferAcceptFragment instance,
      TransferAcceptPaymentMethodsPresenter paymentMethodsPresenter) {
    instance.paymentMethodsPresenter = paymentMethodsPresenter;
  }

  /**
   * The field is named navigator here, while TransferFragment's injector names the same
   * DayOfEventNavigator type dayOfEventNavigator; each setter writes only its own class's field.
   */
  public static void injectNavigator(TransferAcceptFragment instance,
      DayOfEventNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalytics(TransferAcceptFragment instance,
      TransferAcceptAnalytics analytics) {
    instance.analytics = analytics;
  }
}
