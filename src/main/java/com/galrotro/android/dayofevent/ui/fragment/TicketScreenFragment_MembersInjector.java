/*
 * Fills the authController field of a TicketScreenFragment of any SubState and Injector.
 * injectMembers fetches a value from the provider on every call and passes it to the static
 * injectAuthController, which writes the field directly and can also be called on its own.
 */
package com.galrotro.android.dayofevent.ui.fragment;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatAuthLoginController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TicketScreenFragment_MembersInjector<SubState extends TicketScreenFragment.State, Injector> implements MembersInjector<TicketScreenFragment<SubState, Injector>> {
  private final Provider<DayOfEventCompatAuthLoginController> authControllerProvider;

  public TicketScreenFragment_MembersInjector(Provider<DayOfEventCompatAuthLoginController> authControllerProvider) {
    this.authControllerProvider = authControllerProvider;
  }

  public static <SubState extends TicketScreenFragment.State, Injector> MembersInjector<TicketScreenFragment<SubState, Injector>> create(
      Provider<DayOfEventCompatAuthLoginController> authControllerProvider) {
    return new TicketScreenFragment_MembersInjector<>(authControllerProvider);
  }

  @Override
  public void injectMembers(TicketScreenFragment<SubState, Injector> instance) {
    // Each call asks the provider again, so whether fragments share one controller depends on how
    // the provider was bound.
    injectAuthController(instance, authControllerProvider.get());
  }

  public static <SubState extends TicketScreenFragment.State, Injector> void injectAuthController(
      TicketScreenFragment<SubState, Injector> instance,
      DayOfEventCompatAuthLoginController authController) {
    instance.authController = authController;
  }
}
