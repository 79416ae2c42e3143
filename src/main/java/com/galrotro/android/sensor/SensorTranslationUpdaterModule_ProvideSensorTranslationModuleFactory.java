/*
 * Dagger factory that yields a TranslationUpdater by resolving a Context from its provider and
 * passing it to the module's provideSensorTranslationModule method. Each get call resolves the
 * context and calls the module again, and a null result is rejected with a NullPointerException.
 */
package com.galrotro.android.sensor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory implements Factory<TranslationUpdater> {
  private final SensorTranslationUpdaterModule module;

  private final Provider<Context> contextProvider;

  public SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory(
      SensorTranslationUpdaterModule module, Provider<Context> contextProvider) {
    // Stores the module and provider only; the context is not resolved at construction.
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TranslationUpdater get() {
    return provideInstance(module, contextProvider);
  }

  public static TranslationUpdater provideInstance(SensorTranslationUpdaterModule module,
      Provider<Context> contextProvider) {
    // The context provider is resolved on every call, not once.
    return proxyProvideSensorTranslationModule(module, contextProvider.get());
  }

  public static SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory create(
      SensorTranslationUpdaterModule module, Provider<Context> contextProvider) {
    // Static entry point equivalent to calling the constructor.
    return new SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory(module, contextProvider);
  }

  public static TranslationUpdater proxyProvideSensorTranslationModule(
      SensorTranslationUpdaterModule instance, Context context) {
    // checkNotNull throws with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSensorTranslationModule(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
