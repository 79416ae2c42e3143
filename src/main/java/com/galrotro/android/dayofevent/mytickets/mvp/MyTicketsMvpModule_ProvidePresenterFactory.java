/*
 * Builds a MyTicketsPresenter for dependency injection by taking one instance from each of eleven
 * providers and passing them to MyTicketsMvpModule.providePresenter. get hands the stored module
 * and providers to the static provideInstance. provideInstance resolves every provider and
 * forwards the values to proxyProvidePresenter, which calls the module and rejects a null result.
 * create is a static equivalent of the constructor. Nothing is cached here: every get resolves all
 * providers again and asks the module for a new result, so any sharing of the presenter has to
 * come from whatever wraps this factory.
 */
package com.galrotro.android.dayofevent.mytickets.mvp;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.NetworkStatusService;
import com.galrotro.android.dayofevent.mytickets.MyTicketsTransferAcceptController;
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController;
import com.galrotro.android.dayofevent.mytickets.ingestions.MyTicketsIngestionsController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;
import com.galrotro.android.dayofevent.ui.DayOfEventNavigator;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.transitions.GalroTroTransitions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds nothing but final references, so one factory can serve any number of get calls.
 */
public final class MyTicketsMvpModule_ProvidePresenterFactory implements Factory<MyTicketsPresenter> {
  /**
   * The module that actually constructs the presenter; this class only gathers its arguments.
   */
  private final MyTicketsMvpModule module;

  /**
   * Each dependency is held as a Provider, not a value, so nothing is created until get runs.
   */
  private final Provider<MyTicketsRepository> myTicketsRepositoryProvider;

  private final Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider;

  private final Provider<DayOfEventNavigator> dayOfEventNavigatorProvider;

  private final Provider<NetworkStatusService> networkStatusServiceProvider;

  private final Provider<MyTicketsIngestionsController> ingestionsControllerProvider;

  private final Provider<MyTicketsPromptController> promptControllerProvider;

  private final Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider;

  private final Provider<GalroTroTransitions> transitionsProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  /**
   * Only stores references; no provider is asked for a value here, so building the factory creates
   * none of the presenter's dependencies.
   */
  public MyTicketsMvpModule_ProvidePresenterFactory(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    this.module = module;
    this.myTicketsRepositoryProvider = myTicketsRepositoryProvider;
    this.buzzfeedControllerProvider = buzzfeedControllerProvider;
    this.dayOfEventNavigatorProvider = dayOfEventNavigatorProvider;
    this.networkStatusServiceProvider = networkStatusServiceProvider;
    this.ingestionsControllerProvider = ingestionsControllerProvider;
    this.promptControllerProvider = promptControllerProvider;
    this.transferAcceptControllerProvider = transferAcceptControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.dayOfEventUpdateNotifierProvider = dayOfEventUpdateNotifierProvider;
    this.transitionsProvider = transitionsProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  /**
   * Each call returns the result of a new providePresenter call; repeated calls give distinct
   * presenters unless the module itself returns a shared instance.
   */
  @Override
  public MyTicketsPresenter get() {
    // Every argument has a different Provider type, so passing two of them in the wrong order
    // would not type-check.
    return provideInstance(module, myTicketsRepositoryProvider, buzzfeedControllerProvider, dayOfEventNavigatorProvider, networkStatusServiceProvider, ingestionsControllerProvider, promptControllerProvider, transferAcceptControllerProvider, authControllerProvider, dayOfEventUpdateNotifierProvider, transitionsProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Calls get on every provider exactly once per invocation, left to right in parameter order; if
   * one throws, the providers after it are not asked and no presenter is made.
   */
  public static MyTicketsPresenter provideInstance(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    // The order of these get calls fixes the order in which dependencies are obtained, for example
    // the repository before the buzzfeed controller.
    return proxyProvidePresenter(module, myTicketsRepositoryProvider.get(), buzzfeedControllerProvider.get(), dayOfEventNavigatorProvider.get(), networkStatusServiceProvider.get(), ingestionsControllerProvider.get(), promptControllerProvider.get(), transferAcceptControllerProvider.get(), authControllerProvider.get(), dayOfEventUpdateNotifierProvider.get(), transitionsProvider.get(), rxSchedulerFactoryProvider.get());
  }

  /**
   * Static way to build the factory, taking the same arguments as the constructor in the same
   * order.
   */
  public static MyTicketsMvpModule_ProvidePresenterFactory create(MyTicketsMvpModule module,
      Provider<MyTicketsRepository> myTicketsRepositoryProvider,
      Provider<MyTicketsBuzzfeedController> buzzfeedControllerProvider,
      Provider<DayOfEventNavigator> dayOfEventNavigatorProvider,
      Provider<NetworkStatusService> networkStatusServiceProvider,
      Provider<MyTicketsIngestionsController> ingestionsControllerProvider,
      Provider<MyTicketsPromptController> promptControllerProvider,
      Provider<MyTicketsTransferAcceptController> transferAcceptControllerProvider,
      Provider<AuthController> authControllerProvider,
      Provider<DayOfEventUpdateNotifier> dayOfEventUpdateNotifierProvider,
      Provider<GalroTroTransitions> transitionsProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider) {
    return new MyTicketsMvpModule_ProvidePresenterFactory(module, myTicketsRepositoryProvider, buzzfeedControllerProvider, dayOfEventNavigatorProvider, networkStatusServiceProvider, ingestionsControllerProvider, promptControllerProvider, transferAcceptControllerProvider, authControllerProvider, dayOfEventUpdateNotifierProvider, transitionsProvider, rxSchedulerFactoryProvider);
  }

  /**
   * Takes values that are already resolved, so the module can be called with concrete instances
   * without going through providers.
   */
  public static MyTicketsPresenter proxyProvidePresenter(MyTicketsMvpModule instance,
      MyTicketsRepository myTicketsRepository,
      MyTicketsBuzzfeedController buzzfeedController,
      DayOfEventNavigator dayOfEventNavigator,
      NetworkStatusService networkStatusService,
      MyTicketsIngestionsController ingestionsController,
      MyTicketsPromptController promptController,
      MyTicketsTransferAcceptController transferAcceptController,
      AuthController authController,
      DayOfEventUpdateNotifier dayOfEventUpdateNotifier,
      GalroTroTransitions transitions,
      RxSchedulerFactory rxSchedulerFactory) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the given message when
    // providePresenter returns null, so get never hands a null presenter to its caller.
    return Preconditions.checkNotNull(instance.providePresenter(myTicketsRepository, buzzfeedController, dayOfEventNavigator, networkStatusService, ingestionsController, promptController, transferAcceptController, authController, dayOfEventUpdateNotifier, transitions, rxSchedulerFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
