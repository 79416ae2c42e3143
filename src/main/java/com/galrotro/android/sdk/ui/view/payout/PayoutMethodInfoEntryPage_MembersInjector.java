/*
 * Assigns the page's analyticsCallback field from a Provider of PayoutMethodAnalytics.
 * injectMembers calls get() on the provider once per injection and writes the value straight into
 * the package-private field, which is why that field cannot be private.
 */
package com.galrotro.android.sdk.ui.view.payout;

import com.galrotro.android.sdk.payout.PayoutMethodAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PayoutMethodInfoEntryPage_MembersInjector implements MembersInjector<PayoutMethodInfoEntryPage> {
  private final Provider<PayoutMethodAnalytics> analyticsCallbackProvider;

  public PayoutMethodInfoEntryPage_MembersInjector(Provider<PayoutMethodAnalytics> analyticsCallbackProvider) {
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }

  public static MembersInjector<PayoutMethodInfoEntryPage> create(
      Provider<PayoutMethodAnalytics> analyticsCallbackProvider) {
    return new PayoutMethodInfoEntryPage_MembersInjector(analyticsCallbackProvider);
  }

  @Override
  public void injectMembers(PayoutMethodInfoEntryPage instance) {
    // Each injection asks the provider again, so whether pages share one analytics instance
    // depends on how the provider was bound.
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  public static void injectAnalyticsCallback(PayoutMethodInfoEntryPage instance,
      PayoutMethodAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }
}
