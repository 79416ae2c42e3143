package com.galrotro.android.sdk.ui.fragment.payout;

import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sdk.auth.SdkAuthController;
import com.galrotro.android.sdk.user.UserClient;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Injects userClient, sdkAuthController, rxSchedulerFactory and rxBinder into
 * SdkPhoneVerificationFragment; its listener and analyticsCallback are not set here.
 */
public final class SdkPhoneVerificationFragment_MembersInjector
    implements MembersInjector<SdkPhoneVerificationFragment> {
  @Override
  public void injectMembers(SdkPhoneVerificationFragment instance) {
    // Must run before the fragment's view is built, since sending the code and the restore rebind
    // use these fields; each get() runs again on every injection.
    injectUserClient(instance, userClientProvider.get());
    injectSdkAuthController(instance, sdkAuthControllerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
  }

  public static MembersInjector<SdkPhoneVerificationFragment> create(
      Provider<UserClient> userClientProvider, Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider, Provider<RxBinder> rxBinderProvider) {
    return new SdkPhoneVerificationFragment_MembersInjector(userClientProvider, sdkAuthControllerProvider, rxSchedulerFactoryProvider, rxBinderProvider);
  }

  /**
   * Package-private field write, so the fragment's field must stay non-private and in this
   * package.
   */
  public static void injectUserClient(SdkPhoneVerificationFragment instance,
      UserClient userClient) {
    instance.userClient = userClient;
  }

  public static void injectSdkAuthController(SdkPhoneVerificationFragment instance,
      SdkAuthController sdkAuthController) {
    instance.sdkAuthController = sdkAuthController;
  }

  public static void injectRxSchedulerFactory(SdkPhoneVerificationFragment instance,
      RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectRxBinder(SdkPhoneVerificationFragment instance, RxBinder rxBinder) {
    instance.rxBinder = rxBinder;
  }

  private final Provider<UserClient> userClientProvider;

  private final Provider<SdkAuthController> sdkAuthControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<RxBinder> rxBinderProvider;

  private SdkPhoneVerificationFragment_MembersInjector(Provider<UserClient> userClientProvider,
      Provider<SdkAuthController> sdkAuthControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<RxBinder> rxBinderProvider) {
    // Asserts run only when enabled; otherwise a null provider fails later, in injectMembers.
    assert userClientProvider != null;
    this.userClientProvider = userClientProvider;
    assert sdkAuthControllerProvider != null;
    this.sdkAuthControllerProvider = sdkAuthControllerProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert rxBinderProvider != null;
    this.rxBinderProvider = rxBinderProvider;
  }
}
