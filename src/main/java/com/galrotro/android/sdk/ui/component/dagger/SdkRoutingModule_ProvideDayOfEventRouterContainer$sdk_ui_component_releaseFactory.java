/*
 * Supplies a DayOfEventRouterContainer to the dependency graph by asking SdkRoutingModule to
 * assemble it from four routers. get() hands the stored module and providers to the static
 * provideInstance, which resolves each provider once, in the order day-of-event, transfer,
 * transfer-accept and ticket sale. It passes those routers to the static proxy method, which calls
 * the module and rejects a null result. Nothing is cached in this class, so every get() resolves
 * all four providers and calls the module again.
 */
package com.galrotro.android.sdk.ui.component.dagger;

import com.galrotro.android.dayofevent.DayOfEventRouter;
import com.galrotro.android.dayofevent.DayOfEventRouterContainer;
import com.galrotro.android.dayofevent.ticketsale.TicketSaleRouter;
import com.galrotro.android.dayofevent.transfer.TransferRouter;
import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_ui_component_releaseFactory implements Factory<DayOfEventRouterContainer> {
  /**
   * Module whose provide method builds the container; the proxy method calls it on every request.
   */
  private final SdkRoutingModule module;

  /**
   * The four router providers are kept unresolved and are only read inside provideInstance, so the
   * routers are obtained when a container is requested, not when this factory is built.
   */
  private final Provider<DayOfEventRouter> dayOfEventRouterProvider;

  private final Provider<TransferRouter> transferRouterProvider;

  private final Provider<TransferAcceptRouter> transferAcceptRouterProvider;

  private final Provider<TicketSaleRouter> ticketSaleRouterProvider;

  public SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_ui_component_releaseFactory(
      SdkRoutingModule module, Provider<DayOfEventRouter> dayOfEventRouterProvider,
      Provider<TransferRouter> transferRouterProvider,
      Provider<TransferAcceptRouter> transferAcceptRouterProvider,
      Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    this.module = module;
    this.dayOfEventRouterProvider = dayOfEventRouterProvider;
    this.transferRouterProvider = transferRouterProvider;
    this.transferAcceptRouterProvider = transferAcceptRouterProvider;
    this.ticketSaleRouterProvider = ticketSaleRouterProvider;
  }

  /**
   * Delegates to the static provideInstance with the stored fields, so instance callers and static
   * callers share one path.
   */
  @Override
  public DayOfEventRouterContainer get() {
    return provideInstance(module, dayOfEventRouterProvider, transferRouterProvider, transferAcceptRouterProvider, ticketSaleRouterProvider);
  }

  public static DayOfEventRouterContainer provideInstance(SdkRoutingModule module,
      Provider<DayOfEventRouter> dayOfEventRouterProvider,
      Provider<TransferRouter> transferRouterProvider,
      Provider<TransferAcceptRouter> transferAcceptRouterProvider,
      Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    // Java evaluates arguments left to right, so the four get() calls run in parameter order
    // before the module is invoked; an exception from any of them means the module is never
    // called.
    return proxyProvideDayOfEventRouterContainer$sdk_ui_component_release(module, dayOfEventRouterProvider.get(), transferRouterProvider.get(), transferAcceptRouterProvider.get(), ticketSaleRouterProvider.get());
  }

  /**
   * Static alias for the constructor; it only wires the module and providers together and resolves
   * none of them.
   */
  public static SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_ui_component_releaseFactory create(
      SdkRoutingModule module, Provider<DayOfEventRouter> dayOfEventRouterProvider,
      Provider<TransferRouter> transferRouterProvider,
      Provider<TransferAcceptRouter> transferAcceptRouterProvider,
      Provider<TicketSaleRouter> ticketSaleRouterProvider) {
    return new SdkRoutingModule_ProvideDayOfEventRouterContainer$sdk_ui_component_releaseFactory(module, dayOfEventRouterProvider, transferRouterProvider, transferAcceptRouterProvider, ticketSaleRouterProvider);
  }

  public static DayOfEventRouterContainer proxyProvideDayOfEventRouterContainer$sdk_ui_component_release(
      SdkRoutingModule instance, DayOfEventRouter dayOfEventRouter,
      TransferRouter transferRouter, TransferAcceptRouter transferAcceptRouter,
      TicketSaleRouter ticketSaleRouter) {
    // Static entry that takes routers that are already resolved, so it can be called without a
    // factory or any providers.
    DayOfEventRouterContainer proxyResult = instance.provideDayOfEventRouterContainer$sdk_ui_component_release(dayOfEventRouter, transferRouter, transferAcceptRouter, ticketSaleRouter);
    // A null from the module is turned into a NullPointerException carrying this message, so
    // callers never receive a null container.
    return Preconditions.checkNotNull(proxyResult, "Cannot return null from a non-@Nullable @Provides method");
  }
}
