/*
 * Fills the five injected fields of GalroTroOAuthReceiverActivity from Dagger providers: the two
 * OAuth clients, the scheduler factory, the logger and the day-of-event notifier. create or the
 * constructor only stores the providers. injectMembers then pulls one value from each provider and
 * hands it to a static inject method, which assigns the activity's field directly. Those fields
 * therefore must not be private, since the class is in the same package, and they stay null until
 * injectMembers runs.
 */
package com.galrotro.android.sdk.oauth;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalroTroOAuthReceiverActivity_MembersInjector implements MembersInjector<GalroTroOAuthReceiverActivity> {
  private final Provider<OAuthClientPrivate> oAuthClientPrivateProvider;
  private final Provider<OAuthClient> oAuthClientProvider;
  private final Provider<RxSchedulerFactory> rxSchedProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  public GalroTroOAuthReceiverActivity_MembersInjector(Provider<OAuthClientPrivate> oAuthClientPrivateProvider, Provider<OAuthClient> oAuthClientProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Logger> loggerProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    this.oAuthClientPrivateProvider = oAuthClientPrivateProvider;
    this.oAuthClientProvider = oAuthClientProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.loggerProvider = loggerProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
  }

  /**
   * The providers are kept, not called, so nothing is resolved until injectMembers.
   */
  public static MembersInjector<GalroTroOAuthReceiverActivity> create(Provider<OAuthClientPrivate> oAuthClientPrivateProvider, Provider<OAuthClient> oAuthClientProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Logger> loggerProvider, Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider) {
    return new GalroTroOAuthReceiverActivity_MembersInjector(oAuthClientPrivateProvider, oAuthClientProvider, rxSchedProvider, loggerProvider, dayOfEventUpdateNotifierProvider);
  }

  @Override
  public void injectMembers(GalroTroOAuthReceiverActivity instance) {
    // Each provider is asked once per call, in this fixed order; whether it returns a new or a
    // shared object depends on how that binding is scoped.
    injectOAuthClientPrivate(instance, oAuthClientPrivateProvider.get());
    injectOAuthClient(instance, oAuthClientProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectDayOfEventUpdateNotifier(instance, dayOfEventUpdateNotifierProvider.get());
  }

    /**
     * Each of the five static setters does the same assignment with a value already in hand, so
     * the same injection can be done without a provider.
     */
    public static void injectOAuthClientPrivate(GalroTroOAuthReceiverActivity instance, OAuthClientPrivate oAuthClientPrivate) {
        instance.oAuthClientPrivate = oAuthClientPrivate;
    }

    public static void injectOAuthClient(GalroTroOAuthReceiverActivity instance, OAuthClient oAuthClient) {
        instance.oAuthClient = oAuthClient;
    }

    public static void injectRxSched(GalroTroOAuthReceiverActivity instance, RxSchedulerFactory rxSched) {
        instance.rxSched = rxSched;
    }

    public static void injectLogger(GalroTroOAuthReceiverActivity instance, Logger logger) {
        instance.logger = logger;
    }

    public static void injectDayOfEventUpdateNotifier(GalroTroOAuthReceiverActivity instance,
            DayOfEventUpdateNotifier dayOfEventUpdateNotifier) {
        instance.dayOfEventUpdateNotifier = dayOfEventUpdateNotifier;
    }
}
