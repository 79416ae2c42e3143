/*
 * Supplies a BinderTracker to the dependency graph by passing a Logger from its provider to
 * SdkFragmentModule.provideBinderTracker. get() delegates to the static provideInstance, which
 * resolves the logger and calls proxyProvideBinderTracker. That last step turns a null result into
 * a NullPointerException carrying the @Provides message.
 */
package com.galrotro.android.sdk.ui.dagger;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder.BinderTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFragmentModule_ProvideBinderTrackerFactory implements Factory<BinderTracker> {
  private final SdkFragmentModule module;

  private final Provider<Logger> loggerProvider;

  public SdkFragmentModule_ProvideBinderTrackerFactory(SdkFragmentModule module,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public BinderTracker get() {
    // Each call resolves loggerProvider again and asks the module for a tracker; this class caches
    // nothing itself.
    return provideInstance(module, loggerProvider);
  }

  public static BinderTracker provideInstance(SdkFragmentModule module,
      Provider<Logger> loggerProvider) {
    return proxyProvideBinderTracker(module, loggerProvider.get());
  }

  public static SdkFragmentModule_ProvideBinderTrackerFactory create(SdkFragmentModule module,
      Provider<Logger> loggerProvider) {
    return new SdkFragmentModule_ProvideBinderTrackerFactory(module, loggerProvider);
  }

  public static BinderTracker proxyProvideBinderTracker(SdkFragmentModule instance,
      Logger logger) {
    return Preconditions.checkNotNull(instance.provideBinderTracker(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
