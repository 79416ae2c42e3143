/*
 * Fills the logger field of a LifecycleBoundWorker. On each injectMembers call it takes a logger
 * from the provider and writes it straight into that field through injectLogger.
 */
package com.galrotro.android.work;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LifecycleBoundWorker_MembersInjector<Injector> implements MembersInjector<LifecycleBoundWorker<Injector>> {
  private final Provider<Logger> loggerProvider;

  public LifecycleBoundWorker_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(LifecycleBoundWorker<Injector> instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static <Injector> void injectLogger(LifecycleBoundWorker<Injector> instance,
      Logger logger) {
    instance.logger = logger;
  }
}
