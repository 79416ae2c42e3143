/*
 * Sets the fragment's five package-visible @Inject fields for Dagger. injectMembers calls get() on
 * each provider once per call and assigns the results, in a fixed order, through static helpers
 * that can also be used one field at a time. The fragment's injectSelf reaches this through its
 * injector.
 */
package com.galrotro.android.sdk.ui.fragment.transaction;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.listing.MarketsController;
import com.galrotro.android.sdk.transaction.TransactionsController;

import javax.inject.Provider;

import dagger.MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SdkTransactionsFragment_MembersInjector implements MembersInjector<SdkTransactionsFragment> {
  // Providers are kept rather than instances, so each injectMembers call takes fresh values from
  // get().
  private final Provider<SdkAuthController> authControllerProvider;

  private final Provider<MarketsController> marketsControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<TransactionsController> transactionsControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  // Each provider is stored as given, with no null checks; a null one fails only when
  // injectMembers calls it.
  public SdkTransactionsFragment_MembersInjector(Provider<SdkAuthController> authControllerProvider,
      Provider<MarketsController> marketsControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<TransactionsController> transactionsControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.authControllerProvider = authControllerProvider;
    this.marketsControllerProvider = marketsControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.transactionsControllerProvider = transactionsControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public void injectMembers(SdkTransactionsFragment instance) {
    // Each assignment is independent, so the order has no effect on the result.
    injectAuthController(instance, authControllerProvider.get());
    injectMarketsController(instance, marketsControllerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectTransactionsController(instance, transactionsControllerProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  // Assigns the field directly, overwriting any earlier value, without checking for null.
  public static void injectAuthController(SdkTransactionsFragment instance,
      SdkAuthController authController) {
    instance.authController = authController;
  }

  public static void injectMarketsController(SdkTransactionsFragment instance,
      MarketsController marketsController) {
    instance.marketsController = marketsController;
  }

  public static void injectRxSchedulerFactory(SdkTransactionsFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectTransactionsController(SdkTransactionsFragment instance,
      TransactionsController transactionsController) {
    instance.transactionsController = transactionsController;
  }

  public static void injectCrashReporter(SdkTransactionsFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
