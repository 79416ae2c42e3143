/*
 * Produces a MyTicketsPromptController by resolving the prompt analytics and a
 * DayOfEventCompatPromptClient and passing them, analytics first, to
 * MyTicketsBuzzfeedFragmentModule.providePromptsController. get() calls the static
 * provideInstance, which then calls the proxy method, and a null result there becomes a
 * NullPointerException. The only state is the module and the two providers captured at
 * construction.
 */
package com.galrotro.android.dayofevent.mytickets;

import com.galrotro.android.dayofevent.compat.DayOfEventCompatPromptClient;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptController;
import com.galrotro.android.dayofevent.mytickets.prompts.MyTicketsPromptControllerAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory implements Factory<MyTicketsPromptController> {
  private final MyTicketsBuzzfeedFragmentModule module;

  private final Provider<MyTicketsPromptControllerAnalytics> analyticsProvider;

  private final Provider<DayOfEventCompatPromptClient> promptClientProvider;

  public MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory(
      MyTicketsBuzzfeedFragmentModule module, Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.promptClientProvider = promptClientProvider;
  }

  @Override
  public MyTicketsPromptController get() {
    // Uses the same fields on every call, so repeated get() calls differ only in what the
    // providers return.
    return provideInstance(module, analyticsProvider, promptClientProvider);
  }

  public static MyTicketsPromptController provideInstance(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    // Analytics is resolved before the prompt client, and both are fetched again on every call; if
    // the analytics provider throws, the prompt client is never requested.
    return proxyProvidePromptsController(module, analyticsProvider.get(), promptClientProvider.get());
  }

  /**
   * Static equivalent of the constructor; it checks nothing and stores the arguments as given.
   */
  public static MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory create(
      MyTicketsBuzzfeedFragmentModule module,
      Provider<MyTicketsPromptControllerAnalytics> analyticsProvider,
      Provider<DayOfEventCompatPromptClient> promptClientProvider) {
    return new MyTicketsBuzzfeedFragmentModule_ProvidePromptsControllerFactory(module, analyticsProvider, promptClientProvider);
  }

  public static MyTicketsPromptController proxyProvidePromptsController(
      MyTicketsBuzzfeedFragmentModule module, MyTicketsPromptControllerAnalytics analytics,
      DayOfEventCompatPromptClient promptClient) {
    // Because the null check is in this static method, code that calls it directly with ready
    // values still gets the same non-null guarantee as get().
    return Preconditions.checkNotNull(module.providePromptsController(analytics, promptClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
