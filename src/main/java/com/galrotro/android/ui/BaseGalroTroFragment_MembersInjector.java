/*
 * Dagger members injector that sets the public logger field on a BaseGalroTroFragment of any state
 * and component type. injectMembers reads the provider once per call and routes the value through
 * the static injectLogger.
 */
package com.galrotro.android.ui;

import android.os.Parcelable;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseGalroTroFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> {
  private final Provider<Logger> loggerProvider;

  public BaseGalroTroFragment_MembersInjector(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public void injectMembers(BaseGalroTroFragment<FragmentState, FragmentComponent> instance) {
    injectLogger(instance, loggerProvider.get());
  }

  public static <FragmentState extends Parcelable, FragmentComponent> void injectLogger(
      BaseGalroTroFragment<FragmentState, FragmentComponent> instance, Logger logger) {
    // Plain field assignment, so logger stays null until injection runs; onActivityResult in
    // BaseGalroTroFragment calls logger.v.
    instance.logger = logger;
  }
}
