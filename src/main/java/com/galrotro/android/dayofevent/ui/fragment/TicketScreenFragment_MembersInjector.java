package com.galrotro.android.dayofevent.ui.fragment;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;

import dagger.MembersInjector;

public final class TicketScreenFragment_MembersInjector<SubState extends TicketScreenFragment.State, Injector> implements MembersInjector<TicketScreenFragment<SubState, Injector>> {
  
  /**
   * Assigns the field directly with no check, so a null authController is stored as given.
   */
  public static <SubState extends TicketScreenFragment.State, Injector> void injectAuthController(
      TicketScreenFragment<SubState, Injector> instance,
      DayOfEventCompatAuthLoginController authController) {
    instance.authController = authController;
  }
}
