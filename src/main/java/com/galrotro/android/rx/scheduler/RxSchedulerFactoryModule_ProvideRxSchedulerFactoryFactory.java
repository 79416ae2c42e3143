/*
 * Produces an RxSchedulerFactory from ten RxJava 1 Schedulers by calling
 * RxSchedulerFactoryModule.provideRxSchedulerFactory. Construction or create stores the module and
 * one Provider per Scheduler role without touching any of them. get forwards the stored fields to
 * provideInstance. provideInstance pulls one Scheduler from each provider, from io through
 * trampoline, and gives them to the static proxy. The proxy calls the module and turns a null
 * result into a NullPointerException.
 */
package com.galrotro.android.rx.scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Scheduler;

public final class RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory
    implements Factory<RxSchedulerFactory> {
  private final RxSchedulerFactoryModule module;

  /**
   * The ten provider fields share one type, so only their position ties each one to the matching
   * module parameter. The constructor, provideInstance and the proxy all keep that same order.
   */
  private final Provider<Scheduler> ioProvider;

  private final Provider<Scheduler> computationProvider;

  private final Provider<Scheduler> mainProvider;

  private final Provider<Scheduler> newThreadProvider;

  private final Provider<Scheduler> apiProvider;

  private final Provider<Scheduler> checkoutProvider;

  private final Provider<Scheduler> notificationProvider;

  private final Provider<Scheduler> loggerProvider;

  private final Provider<Scheduler> stateWriteProvider;

  private final Provider<Scheduler> trampolineProvider;

  public RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory(RxSchedulerFactoryModule module,
      Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> newThreadProvider,
      Provider<Scheduler> apiProvider,
      Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider,
      Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider,
      Provider<Scheduler> trampolineProvider) {
    this.module = module;
    this.ioProvider = ioProvider;
    this.computationProvider = computationProvider;
    this.mainProvider = mainProvider;
    this.newThreadProvider = newThreadProvider;
    this.apiProvider = apiProvider;
    this.checkoutProvider = checkoutProvider;
    this.notificationProvider = notificationProvider;
    this.loggerProvider = loggerProvider;
    this.stateWriteProvider = stateWriteProvider;
    this.trampolineProvider = trampolineProvider;
  }

  /**
   * No factory is cached: each get repeats all ten provider lookups and the module call. Reuse of
   * a single RxSchedulerFactory therefore rests on the providers and the module.
   */
  @Override
  public RxSchedulerFactory get() {
    return provideInstance(module, ioProvider, computationProvider, mainProvider, newThreadProvider, apiProvider, checkoutProvider, notificationProvider, loggerProvider, stateWriteProvider, trampolineProvider);
  }

  public static RxSchedulerFactory provideInstance(RxSchedulerFactoryModule module,
      Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> newThreadProvider,
      Provider<Scheduler> apiProvider,
      Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider,
      Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider,
      Provider<Scheduler> trampolineProvider) {
    // Java evaluates these get calls left to right. An exception from any provider stops the
    // remaining lookups and skips the module call entirely.
    return proxyProvideRxSchedulerFactory(module, ioProvider.get(), computationProvider.get(), mainProvider.get(), newThreadProvider.get(), apiProvider.get(), checkoutProvider.get(), notificationProvider.get(), loggerProvider.get(), stateWriteProvider.get(), trampolineProvider.get());
  }

  public static RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory create(
      RxSchedulerFactoryModule module,
      Provider<Scheduler> ioProvider,
      Provider<Scheduler> computationProvider,
      Provider<Scheduler> mainProvider,
      Provider<Scheduler> newThreadProvider,
      Provider<Scheduler> apiProvider,
      Provider<Scheduler> checkoutProvider,
      Provider<Scheduler> notificationProvider,
      Provider<Scheduler> loggerProvider,
      Provider<Scheduler> stateWriteProvider,
      Provider<Scheduler> trampolineProvider) {
    return new RxSchedulerFactoryModule_ProvideRxSchedulerFactoryFactory(module, ioProvider, computationProvider, mainProvider, newThreadProvider, apiProvider, checkoutProvider, notificationProvider, loggerProvider, stateWriteProvider, trampolineProvider);
  }

  /**
   * Accepts ready Schedulers, bypassing providers, and forwards them to the module unchanged. A
   * null RxSchedulerFactory from the module makes this throw NullPointerException with the message
   * shown.
   */
  public static RxSchedulerFactory proxyProvideRxSchedulerFactory(RxSchedulerFactoryModule instance,
      Scheduler io, Scheduler computation, Scheduler main, Scheduler newThread, Scheduler api,
      Scheduler checkout, Scheduler notification, Scheduler logger, Scheduler stateWrite,
      Scheduler trampoline) {
    return Preconditions.checkNotNull(instance.provideRxSchedulerFactory(io, computation, main, newThread, api, checkout, notification, logger, stateWrite, trampoline), "Cannot return null from a non-@Nullable @Provides method");
  }
}
