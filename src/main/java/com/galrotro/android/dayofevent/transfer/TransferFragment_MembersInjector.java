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

/**
 * Each method writes one field directly, so those fields must stay non-private and visible from
 * this package. A field stays null until its method runs. The methods are independent and can run
 * in any order.
 */
public final class TransferFragment_MembersInjector implements MembersInjector<TransferFragment> {
  /**
   * There is no null check here: a null argument is stored as given.
   */
  public static void injectTransfersController(TransferFragment instance,
      SdkTransfersController transfersController) {
    instance.transfersController = transfersController;
  }

  public static void injectUserAutocomplete(TransferFragment instance,
      UserAutocomplete userAutocomplete) {
    instance.userAutocomplete = userAutocomplete;
  }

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
