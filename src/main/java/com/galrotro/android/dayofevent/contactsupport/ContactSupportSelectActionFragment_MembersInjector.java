/*
 * Sets each dependency of ContactSupportSelectActionFragment by writing straight into its fields,
 * with one static method per field. The injection component calls these methods with the fragment
 * and a provided instance. The instance method injectMembers assigns nothing itself, so a fragment
 * is only fully filled in once every static method has been called. The fields must therefore be
 * reachable from this package.
 */
package com.galrotro.android.dayofevent.contactsupport;

import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.chat.ChatFeatureDelegate;
import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

public final class ContactSupportSelectActionFragment_MembersInjector implements MembersInjector<ContactSupportSelectActionFragment> {
  /**
   * Leaves the fragment untouched; calling only this method sets none of the six fields.
   */
  @Override
  public void injectMembers(ContactSupportSelectActionFragment instance) {
    // Members are assigned through the static inject methods below.
  }

  public static void injectCrashReporter(ContactSupportSelectActionFragment instance,
      CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  public static void injectDelegate(ContactSupportSelectActionFragment instance,
      ContactSupportDelegate delegate) {
    instance.delegate = delegate;
  }

  public static void injectAnalytics(ContactSupportSelectActionFragment instance,
      ContactSupportAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectChatFeatureDelegate(ContactSupportSelectActionFragment instance,
      ChatFeatureDelegate chatFeatureDelegate) {
    instance.chatFeatureDelegate = chatFeatureDelegate;
  }

  public static void injectDayOfEventFeatureSwitch(ContactSupportSelectActionFragment instance,
      DayOfEventFeatureSwitch dayOfEventFeatureSwitch) {
    instance.dayOfEventFeatureSwitch = dayOfEventFeatureSwitch;
  }

  public static void injectRxSchedulerFactory(ContactSupportSelectActionFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
