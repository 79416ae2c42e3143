/*
 * Injects four dependencies into a GenericListRowItemView by writing its fields directly:
 * PicassoCompat, DayOfEventFeatureSwitch, DayOfEventTracking and RxSchedulerFactory. Each value
 * comes from its own provider, resolved on every injectMembers call. The static inject methods let
 * a caller set one field alone.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch;
import com.galrotro.android.dayofevent.tracking.DayOfEventTracking;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.sebchlan.picassocompat.PicassoCompat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GenericListRowItemView_MembersInjector implements MembersInjector<GenericListRowItemView> {
  private final Provider<PicassoCompat> picassoProvider;

  private final Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider;

  private final Provider<DayOfEventTracking> dayOfEventTrackingProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  public GenericListRowItemView_MembersInjector(Provider<PicassoCompat> picassoProvider,
      Provider<DayOfEventFeatureSwitch> dayOfEventFeatureSwitchProvider,
      Provider<DayOfEventTracking> dayOfEventTrackingProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.picassoProvider = picassoProvider;
    this.dayOfEventFeatureSwitchProvider = dayOfEventFeatureSwitchProvider;
    this.dayOfEventTrackingProvider = dayOfEventTrackingProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  @Override
  public void injectMembers(GenericListRowItemView instance) {
    // The providers are resolved one after another in this order. If one throws, the fields after
    // it stay unassigned.
    injectPicasso(instance, picassoProvider.get());
    injectDayOfEventFeatureSwitch(instance, dayOfEventFeatureSwitchProvider.get());
    injectDayOfEventTracking(instance, dayOfEventTrackingProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectPicasso(GenericListRowItemView instance, PicassoCompat picasso) {
    instance.picasso = picasso;
  }

  /**
   * No null check is made, so whatever the caller passes, including null, is stored on the view.
   */
  public static void injectDayOfEventFeatureSwitch(GenericListRowItemView instance,
      DayOfEventFeatureSwitch dayOfEventFeatureSwitch) {
    instance.dayOfEventFeatureSwitch = dayOfEventFeatureSwitch;
  }

  public static void injectDayOfEventTracking(GenericListRowItemView instance,
      DayOfEventTracking dayOfEventTracking) {
    instance.dayOfEventTracking = dayOfEventTracking;
  }

  /**
   * Takes RxSchedulerFactory, not the RxSchedulerFactory2 used by the fragment injector, so the
   * two are supplied by separate bindings.
   */
  public static void injectRxSchedulerFactory(GenericListRowItemView instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
