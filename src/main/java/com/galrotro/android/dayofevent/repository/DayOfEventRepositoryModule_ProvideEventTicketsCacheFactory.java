/*
 * Supplies the EventTicketsDiskCache by passing a file manager, an RxJava Scheduler, a Gson
 * instance and a CrashReporter to the module's provideEventTicketsCache method. get() forwards the
 * four providers to provideInstance, which resolves each one and calls
 * proxyProvideEventTicketsCache. There the module builds the cache and a null result is rejected.
 * Unlike the image cache factories, this one takes a plain io.reactivex Scheduler rather than an
 * RxSchedulerFactory2. The scheduler is therefore whatever the Scheduler binding supplies.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.repository.eventtickets.EventTicketsDiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory implements Factory<EventTicketsDiskCache> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  /**
   * Resolved to a single io.reactivex Scheduler that is passed unchanged to the module.
   */
  private final Provider<Scheduler> schedulerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  public DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.schedulerProvider = schedulerProvider;
    this.gsonProvider = gsonProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public EventTicketsDiskCache get() {
    return provideInstance(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static EventTicketsDiskCache provideInstance(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // Resolution order is file manager, scheduler, Gson, then crash reporter, following Java's
    // left-to-right evaluation of arguments; a throwing provider stops the rest.
    return proxyProvideEventTicketsCache(module, fileManagerProvider.get(), schedulerProvider.get(), gsonProvider.get(), crashReporterProvider.get());
  }

  public static DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider,
      Provider<Scheduler> schedulerProvider, Provider<Gson> gsonProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new DayOfEventRepositoryModule_ProvideEventTicketsCacheFactory(module, fileManagerProvider, schedulerProvider, gsonProvider, crashReporterProvider);
  }

  public static EventTicketsDiskCache proxyProvideEventTicketsCache(DayOfEventRepositoryModule module,
      DayOfEventRepositoryFileManager fileManager, Scheduler scheduler, Gson gson,
      CrashReporter crashReporter) {
    // checkNotNull turns a null cache from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(module.provideEventTicketsCache(fileManager, scheduler, gson, crashReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
