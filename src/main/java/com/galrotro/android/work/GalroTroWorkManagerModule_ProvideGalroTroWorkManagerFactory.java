/*
 * Supplies a GalroTroWorkManager by taking a Context and a Logger from their providers and passing
 * them to the module's provide method. get goes through provideInstance, which resolves both
 * providers on each call, so each call runs the module's provide method again.
 * proxyProvideGalroTroWorkManager then checks the result before returning it.
 */
package com.galrotro.android.work;

import android.content.Context;

import com.galrotro.android.contract.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GalroTroWorkManagerModule_ProvideGalroTroWorkManagerFactory implements Factory<GalroTroWorkManager> {
  private final GalroTroWorkManagerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public GalroTroWorkManagerModule_ProvideGalroTroWorkManagerFactory(
      GalroTroWorkManagerModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public GalroTroWorkManager get() {
    return provideInstance(module, contextProvider, loggerProvider);
  }

  public static GalroTroWorkManager provideInstance(GalroTroWorkManagerModule module,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    // The Context provider is resolved before the Logger provider, and both are resolved again on
    // every invocation.
    return proxyProvideGalroTroWorkManager(module, contextProvider.get(), loggerProvider.get());
  }

  public static GalroTroWorkManagerModule_ProvideGalroTroWorkManagerFactory create(
      GalroTroWorkManagerModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    return new GalroTroWorkManagerModule_ProvideGalroTroWorkManagerFactory(module, contextProvider, loggerProvider);
  }

  public static GalroTroWorkManager proxyProvideGalroTroWorkManager(
      GalroTroWorkManagerModule instance, Context context, Logger logger) {
    // The provide method is not marked nullable, so a null result from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideGalroTroWorkManager(context, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
