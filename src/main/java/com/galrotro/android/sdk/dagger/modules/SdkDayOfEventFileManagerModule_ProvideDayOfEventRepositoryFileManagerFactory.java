/*
 * Supplies a DayOfEventRepositoryFileManager by resolving a Context from its provider and passing
 * it to the provide method of SdkDayOfEventFileManagerModule. get() goes through provideInstance,
 * which fetches the Context, and then through the proxy method, which calls the module and rejects
 * a null result. No instance is kept here, so each get() asks the module again.
 */
package com.galrotro.android.sdk.dagger.modules;

import android.content.Context;

import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryFileManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory
    implements Factory<DayOfEventRepositoryFileManager> {
  private final SdkDayOfEventFileManagerModule module;

  /**
   * Resolved on every get() rather than at construction, so the Context need not exist until first
   * use.
   */
  private final Provider<Context> contextProvider;

  public SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory(
      SdkDayOfEventFileManagerModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DayOfEventRepositoryFileManager get() {
    return provideInstance(module, contextProvider);
  }

  public static DayOfEventRepositoryFileManager provideInstance(
      SdkDayOfEventFileManagerModule module, Provider<Context> contextProvider) {
    return proxyProvideDayOfEventRepositoryFileManager(module, contextProvider.get());
  }

  public static SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory create(
      SdkDayOfEventFileManagerModule module, Provider<Context> contextProvider) {
    return new SdkDayOfEventFileManagerModule_ProvideDayOfEventRepositoryFileManagerFactory(
        module, contextProvider);
  }

  public static DayOfEventRepositoryFileManager proxyProvideDayOfEventRepositoryFileManager(
      SdkDayOfEventFileManagerModule instance, Context context) {
    // A null from the module throws NullPointerException with this message instead of handing null
    // to a consumer.
    return Preconditions.checkNotNull(
        instance.provideDayOfEventRepositoryFileManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
