/*
 * Builds a MyTicketsIngestionsController for Dagger by resolving a CoreGalroTroApi and a
 * CrashReporter from their providers and passing them to
 * MyTicketsBuzzfeedFragmentModule.provideIngestionsController. get() calls the static
 * provideInstance, which resolves both providers and hands the concrete values to
 * proxyProvideIngestionsController, where the result is checked for null. The only state is the
 * module and the two providers fixed at construction, and nothing is cached, so each get() repeats
 * the whole chain.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.contract.CoreGalroTroApi;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory implements Factory<MyTicketsIngestionsController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Stores the module and providers as given without checking them, so a null module or provider
   * only fails later, when get() uses it.
   */
  public MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  @Override
  public MyTicketsIngestionsController get() {
    return provideInstance(module, coreGalroTroApiProvider, crashReporterProvider);
  }

  public static MyTicketsIngestionsController provideInstance(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    // The API provider is resolved before the crash reporter provider on every call; whether
    // either returns a fresh or a shared object depends on how that provider is bound.
    return proxyProvideIngestionsController(module, coreGalroTroApiProvider.get(), crashReporterProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the same arguments in the same order.
   */
  public static MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvideIngestionsControllerFactory(module, coreGalroTroApiProvider, crashReporterProvider);
  }

  public static MyTicketsIngestionsController proxyProvideIngestionsController(
      MyTicketsBuzzfeedFragmentModule module, CoreGalroTroApi coreGalroTroApi,
      CrashReporter crashReporter) {
    // If the module method returns null, this throws a NullPointerException with the given
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(module.provideIngestionsController(coreGalroTroApi, crashReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
