/*
 * Fills eleven injected fields of a TransferFragment: transfer, contacts, payout, permission,
 * marketplace, image loading, binding, scheduling, analytics and navigation dependencies. The
 * constructor or create stores one provider per field. injectMembers then pulls from each provider
 * once and passes the value to the matching static setter, in the same order as the constructor
 * parameters. The static setters write package-visible fields directly and can be used alone to
 * set a single dependency on a fragment.
 */
package com.galrotro.android.dayofevent.transfer;

import com.galrotro.android.contract.PermissionChecker;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.sale.MarketplaceController;
import com.galrotro.android.social.UserAutocomplete;
import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.transfer.SdkTransfersController;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TransferFragment_MembersInjector implements MembersInjector<TransferFragment> {
  private final Provider<SdkTransfersController> transfersControllerProvider;
  private final Provider<UserAutocomplete> userAutocompleteProvider;
  private final Provider<PicassoCompat> picassoProvider;
  private final Provider<MarketplaceController> marketplaceControllerProvider;
  private final Provider<RxBinder> rxBinderProvider;
  private final Provider<PermissionChecker> permissionCheckerProvider;
  private final Provider<ContactsDatabase> contactsDatabaseProvider;
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  /**
   * Typed to match what TransferFragmentModule_ProvidePayoutMethodControllerFactory produces, so
   * that factory can be passed here directly.
   */
  private final Provider<PayoutMethodController> payoutMethodControllerProvider;
  private final Provider<TransferAnalytics> analyticsProvider;
  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  /**
   * Every parameter has a different Provider type, so passing two providers in swapped positions
   * fails to compile rather than wiring the wrong dependency.
   */
  public TransferFragment_MembersInjector(Provider<SdkTransfersController> transfersControllerProvider, Provider<UserAutocomplete> userAutocompleteProvider, Provider<PicassoCompat> picassoProvider, Provider<MarketplaceController> marketplaceControllerProvider, Provider<RxBinder> rxBinderProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ContactsDatabase> contactsDatabaseProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<PayoutMethodController> payoutMethodControllerProvider, Provider<TransferAnalytics> analyticsProvider, Provider<DayOfEventNavigator> dayOfEventNavigatorProvider) {
    this.transfersControllerProvider = transfersControllerProvider;
    this.userAutocompleteProvider = userAutocompleteProvider;
    this.picassoProvider = picassoProvider;
    this.marketplaceControllerProvider = marketplaceControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.payoutMethodControllerProvider = payoutMethodControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
  }

  /**
   * Static alternative to the constructor with the same parameter order. It returns the
   * MembersInjector interface type, so callers do not depend on this class.
   */
  public static MembersInjector<TransferFragment> create(Provider<SdkTransfersController> transfersControllerProvider, Provider<UserAutocomplete> userAutocompleteProvider, Provider<PicassoCompat> picassoProvider, Provider<MarketplaceController> marketplaceControllerProvider, Provider<RxBinder> rxBinderProvider, Provider<PermissionChecker> permissionCheckerProvider, Provider<ContactsDatabase> contactsDatabaseProvider, Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<PayoutMethodController> payoutMethodControllerProvider, Provider<TransferAnalytics> analyticsProvider, Provider<DayOfEventNavigator> dayOfEventNavigatorProvider) {
    return new TransferFragment_MembersInjector(transfersControllerProvider, userAutocompleteProvider, picassoProvider, marketplaceControllerProvider, rxBinderProvider, permissionCheckerProvider, contactsDatabaseProvider, rxSchedulerFactoryProvider, payoutMethodControllerProvider, analyticsProvider, dayOfEventNavigatorProvider);
  }

  @Override
  public void injectMembers(TransferFragment instance) {
    injectTransfersController(instance, transfersControllerProvider.get());
    injectUserAutocomplete(instance, userAutocompleteProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectMarketplaceController(instance, marketplaceControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectPermissionChecker(instance, permissionCheckerProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectPayoutMethodController(instance, payoutMethodControllerProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectDayOfEventNavigator(instance, dayOfEventNavigatorProvider.get());
  }

  /**
   * Like every setter below, it assigns the given value as is, null included, without touching any
   * other field.
   */
  public static void injectTransfersController(TransferFragment instance,
      SdkTransfersController transfersController) {
    instance.transfersController = transfersController;
  }

  public static void injectUserAutocomplete(TransferFragment instance,
      UserAutocomplete userAutocomplete) {
    instance.userAutocomplete = userAutocomplete;
  }

  /**
   * Shares its name with the picasso setters of the suggestion view holder and ticket view
   * injectors, but each one writes only its own class's field.
   */
  public static void injectPicasso(TransferFragment instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  public static void injectMarketplaceController(TransferFragment instance,
      MarketplaceController marketplaceController) {
    instance.marketplaceController = marketplaceController;
  }

  public static void injectRxBinder(TransferFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectPermissionChecker(TransferFragment instance,
      PermissionChecker permissionChecker) {
    instance.permissionChecker = permissionChecker;
  }

  public static void injectContactsDatabase(TransferFragment instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectRxSchedulerFactory(TransferFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectPayoutMethodController(TransferFragment instance,
      PayoutMethodController payoutMethodController) {
    instance.payoutMethodController = payoutMethodController;
  }

  public static void injectAnalytics(TransferFragment instance, TransferAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectDayOfEventNavigator(TransferFragment instance,
      DayOfEventNavigator dayOfEventNavigator) {
    instance.dayOfEventNavigator = dayOfEventNavigator;
  }
}
