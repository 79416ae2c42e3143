/*
 * Builds a PayoutMethodController from an RxPayoutMethodStore through
 * TransferFragmentModule.providePayoutMethodController. get() reads the store provider and calls
 * the module. provideInstance and proxyProvidePayoutMethodController offer the same call
 * statically, for callers holding a provider or a store.
 */
package com.galrotro.android.dayofevent.transfer;

import com.galrotro.android.sdk.payout.RxPayoutMethodStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Being a Factory, it also serves as a Provider<PayoutMethodController>, the type
 * TransferFragment_MembersInjector takes for its payout controller.
 */
public final class TransferFragmentModule_ProvidePayoutMethodControllerFactory implements Factory<PayoutMethodController> {
  private final TransferFragmentModule module;

  private final Provider<RxPayoutMethodStore> payoutMethodStoreProvider;

  public TransferFragmentModule_ProvidePayoutMethodControllerFactory(TransferFragmentModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    this.module = module;
    this.payoutMethodStoreProvider = payoutMethodStoreProvider;
  }

  @Override
  public PayoutMethodController get() {
    // Each get() resolves the store again and calls the module again. A null result makes
    // checkNotNull throw a NullPointerException with this message instead of returning it.
    return Preconditions.checkNotNull(
        module.providePayoutMethodController(payoutMethodStoreProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PayoutMethodController provideInstance(TransferFragmentModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    // Delegates so that the null check is shared with the static proxy.
    return proxyProvidePayoutMethodController(module, payoutMethodStoreProvider.get());
  }

  public static TransferFragmentModule_ProvidePayoutMethodControllerFactory create(TransferFragmentModule module,
      Provider<RxPayoutMethodStore> payoutMethodStoreProvider) {
    return new TransferFragmentModule_ProvidePayoutMethodControllerFactory(module, payoutMethodStoreProvider);
  }

  public static PayoutMethodController proxyProvidePayoutMethodController(
      TransferFragmentModule instance, RxPayoutMethodStore payoutMethodStore) {
    return Preconditions.checkNotNull(
        instance.providePayoutMethodController(payoutMethodStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
