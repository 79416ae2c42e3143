/*
 * Dagger members injector for BillingAddressView. injectMembers takes a Logger from the provider
 * on each call and passes it to injectLogger, which writes it straight into the view's logger
 * field, so that field must be accessible from this package.
 */
package com.galrotro.android.payment.view;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillingAddressView_MembersInjector implements MembersInjector<BillingAddressView> {
    private final Provider<Logger> loggerProvider;

    public BillingAddressView_MembersInjector(Provider<Logger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public void injectMembers(BillingAddressView instance) {
        injectLogger(instance, loggerProvider.get());
    }

    public static void injectLogger(BillingAddressView instance, Logger logger) {
        instance.logger = logger;
    }
}
