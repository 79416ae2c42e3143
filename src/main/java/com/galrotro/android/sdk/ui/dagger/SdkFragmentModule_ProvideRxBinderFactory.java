/*
 * Supplies an RxBinder by passing an RxSchedulerFactory and a BinderTracker, each from its own
 * provider, to SdkFragmentModule.provideRxBinder. The factory holds the module instance and both
 * providers. get() goes through provideInstance, which resolves both providers, to
 * proxyProvideRxBinder, which turns a null result into a NullPointerException.
 */
package com.galrotro.android.sdk.ui.dagger;

import com.galrotro.android.rx.binder.RxBinder;
import com.galrotro.android.rx.binder.RxBinder.BinderTracker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkFragmentModule_ProvideRxBinderFactory implements Factory<RxBinder> {
  private final SdkFragmentModule module;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<BinderTracker> binderTrackerProvider;

  public SdkFragmentModule_ProvideRxBinderFactory(SdkFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<BinderTracker> binderTrackerProvider) {
    this.module = module;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.binderTrackerProvider = binderTrackerProvider;
  }

  @Override
  public RxBinder get() {
    return provideInstance(module, rxSchedulerFactoryProvider, binderTrackerProvider);
  }

  public static RxBinder provideInstance(SdkFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<BinderTracker> binderTrackerProvider) {
    // Java evaluates arguments left to right, so on every call the scheduler factory is resolved
    // before the tracker. If the first provider throws, the second is never asked.
    return proxyProvideRxBinder(module, rxSchedulerFactoryProvider.get(), binderTrackerProvider.get());
  }

  public static SdkFragmentModule_ProvideRxBinderFactory create(SdkFragmentModule module,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<BinderTracker> binderTrackerProvider) {
    return new SdkFragmentModule_ProvideRxBinderFactory(module, rxSchedulerFactoryProvider, binderTrackerProvider);
  }

  public static RxBinder proxyProvideRxBinder(SdkFragmentModule instance,
      RxSchedulerFactory rxSchedulerFactory, BinderTracker binderTracker) {
    // Static, so the module must be passed in; provideInstance calls it this way without needing a
    // factory object.
    return Preconditions.checkNotNull(instance.provideRxBinder(rxSchedulerFactory, binderTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
