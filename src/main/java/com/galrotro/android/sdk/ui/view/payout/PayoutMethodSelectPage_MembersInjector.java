/*
 * Fills PayoutMethodSelectPage's injected analytics field: injectMembers asks the provider for a
 * PayoutMethodAnalytics and assigns it straight to the page's package-private analyticsCallback
 * field, which is why that field must be reachable from this package.
 */
package com.galrotro.android.sdk.ui.view.payout;

import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayoutMethodSelectPage_MembersInjector implements MembersInjector<PayoutMethodSelectPage> {
  private final Provider<PayoutMethodAnalytics> analyticsCallbackProvider;

  public PayoutMethodSelectPage_MembersInjector(Provider<PayoutMethodAnalytics> analyticsCallbackProvider) {
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  @Override
  public void injectMembers(PayoutMethodSelectPage instance) {
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  public static void injectAnalyticsCallback(PayoutMethodSelectPage instance,
      PayoutMethodAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
