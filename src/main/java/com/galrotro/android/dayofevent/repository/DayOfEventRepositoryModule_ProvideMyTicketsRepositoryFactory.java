/*
 * Assembles a MyTicketsRepository from eight collaborators: file manager, Gson, the buzzfeed
 * controller, crash reporter, prefetch manager, update notifier, work manager and auth controller.
 * get passes the module and the eight providers to provideInstance. That method resolves each
 * provider once per call, in declaration order, and passes the values to
 * proxyProvideMyTicketsRepository. That method is the only caller of the module's
 * provideMyTicketsRepository and refuses a null result. The factory holds no instance, so every
 * get runs the module method again and any single-instance behaviour comes from outside this
 * class.
 */
package com.galrotro.android.dayofevent.repository;

import com.google.gson.Gson;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.repository.prefetch.PrefetchManager;
import com.galrotro.android.work.GalroTroWorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory implements Factory<MyTicketsRepository> {
  private final DayOfEventRepositoryModule module;

  private final Provider<DayOfEventRepositoryFileManager> fileManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  private final Provider<PrefetchManager> prefetchManagerProvider;

  private final Provider<DayOfEventUpdateNotifier> updateNotifierProvider;

  private final Provider<GalroTroWorkManager> galroTroWorkManagerProvider;

  private final Provider<AuthController> authControllerProvider;

  /**
   * The constructor only stores references and calls no provider. Nothing is resolved until get,
   * so creating this factory has no side effects on its dependencies.
   */
  public DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Gson> gsonProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<PrefetchManager> prefetchManagerProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    this.module = module;
    this.fileManagerProvider = fileManagerProvider;
    this.gsonProvider = gsonProvider;
    this.buzzfeedControllerProvider = buzzfeedControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.prefetchManagerProvider = prefetchManagerProvider;
    this.updateNotifierProvider = updateNotifierProvider;
    this.galroTroWorkManagerProvider = galroTroWorkManagerProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public MyTicketsRepository get() {
    // Delegates to the static path so that get and callers of provideInstance build the repository
    // the same way.
    return provideInstance(module, fileManagerProvider, gsonProvider, buzzfeedControllerProvider, crashReporterProvider, prefetchManagerProvider, updateNotifierProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  public static MyTicketsRepository provideInstance(DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Gson> gsonProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<PrefetchManager> prefetchManagerProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    // The providers are queried left to right in the order of the module's parameters. Because all
    // eight types differ, putting an argument in the wrong position fails to compile rather than
    // silently swapping values. An exception from any provider stops the later ones and skips the
    // module call.
    return proxyProvideMyTicketsRepository(module, fileManagerProvider.get(), gsonProvider.get(), buzzfeedControllerProvider.get(), crashReporterProvider.get(), prefetchManagerProvider.get(), updateNotifierProvider.get(), galroTroWorkManagerProvider.get(), authControllerProvider.get());
  }

  /**
   * Static shortcut for the constructor. It takes the same nine arguments in the same order and
   * likewise resolves nothing.
   */
  public static DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory create(
      DayOfEventRepositoryModule module,
      Provider<DayOfEventRepositoryFileManager> fileManagerProvider, Provider<Gson> gsonProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<CrashReporter> crashReporterProvider, Provider<PrefetchManager> prefetchManagerProvider,
      Provider<DayOfEventUpdateNotifier> updateNotifierProvider,
      Provider<GalroTroWorkManager> galroTroWorkManagerProvider,
      Provider<AuthController> authControllerProvider) {
    return new DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory(module, fileManagerProvider, gsonProvider, buzzfeedControllerProvider, crashReporterProvider, prefetchManagerProvider, updateNotifierProvider, galroTroWorkManagerProvider, authControllerProvider);
  }

  public static MyTicketsRepository proxyProvideMyTicketsRepository(
      DayOfEventRepositoryModule instance, DayOfEventRepositoryFileManager fileManager, Gson gson,
      MyTicketsBuzzfeedController buzzfeedController, CrashReporter crashReporter,
      PrefetchManager prefetchManager, DayOfEventUpdateNotifier updateNotifier,
      GalroTroWorkManager galroTroWorkManager, AuthController authController) {
    // A null repository from the module is turned into a NullPointerException with this message,
    // so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideMyTicketsRepository(fileManager, gson, buzzfeedController, crashReporter, prefetchManager, updateNotifier, galroTroWorkManager, authController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
