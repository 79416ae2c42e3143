package com.galrotro.android.ui;

import android.os.Parcelable;

import com.galrotro.android.contract.Logger;

import dagger.MembersInjector;

public final class BaseGalroTroFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> {
  public static <FragmentState extends Parcelable, FragmentComponent> void injectLogger(
      BaseGalroTroFragment<FragmentState, FragmentComponent> instance, Logger logger) {
    // Assigns the field directly, so logger must stay accessible and non-final.
    instance.logger = logger;
  }
}
