package com.galrotro.android.sdk.oauth;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.OAuthClient;
import com.galrotro.android.sdk.auth.OAuthClientPrivate;

import dagger.MembersInjector;

/**
 * Injects the activity's fields by assigning them directly. Those fields must therefore stay
 * non-private and visible from this package.
 */
public final class GalroTroOAuthReceiverActivity_MembersInjector implements MembersInjector<GalroTroOAuthReceiverActivity> {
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
