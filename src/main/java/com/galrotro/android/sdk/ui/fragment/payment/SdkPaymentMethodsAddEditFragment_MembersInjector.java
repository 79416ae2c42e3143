/*
 * Dagger members injector that fills the presenter and analytics callback fields of
 * SdkPaymentMethodsAddEditFragment. create wraps the two providers in an injector, and
 * injectMembers takes one value from each provider per call. The static setters then write the
 * fragment's fields directly, so those fields must stay non-private and in this package.
 */
package com.galrotro.android.sdk.ui.fragment.payment;

import com.galrotro.android.payment.mvp.PaymentMethodsAddEditPresenter;
import com.galrotro.android.sdk.payment.PaymentMethodsAnalytics;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class SdkPaymentMethodsAddEditFragment_MembersInjector
    implements MembersInjector<SdkPaymentMethodsAddEditFragment> {
  @Override
  public void injectMembers(SdkPaymentMethodsAddEditFragment instance) {
    // Each call asks the providers again, so whether two fragments share a presenter depends on
    // the provider's scope.
    injectPresenter(instance, presenterProvider.get());
    injectAnalyticsCallback(instance, analyticsCallbackProvider.get());
  }

  public static MembersInjector<SdkPaymentMethodsAddEditFragment> create(
      Provider<PaymentMethodsAddEditPresenter> presenterProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    return new SdkPaymentMethodsAddEditFragment_MembersInjector(presenterProvider, analyticsCallbackProvider);
  }

  public static void injectPresenter(SdkPaymentMethodsAddEditFragment instance,
      PaymentMethodsAddEditPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectAnalyticsCallback(SdkPaymentMethodsAddEditFragment instance,
      PaymentMethodsAnalytics analyticsCallback) {
    instance.analyticsCallback = analyticsCallback;
  }

  private final Provider<PaymentMethodsAddEditPresenter> presenterProvider;

  private final Provider<PaymentMethodsAnalytics> analyticsCallbackProvider;

  private SdkPaymentMethodsAddEditFragment_MembersInjector(
      Provider<PaymentMethodsAddEditPresenter> presenterProvider,
      Provider<PaymentMethodsAnalytics> analyticsCallbackProvider) {
    // These asserts reject null providers only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert analyticsCallbackProvider != null;
    this.analyticsCallbackProvider = analyticsCallbackProvider;
  }
}
