/*
 * Builds TransactionsClient values for Dagger through a chain of get(), provideInstance and a
 * proxy method. The static provideInstance and proxy methods can also be called without a factory
 * instance.
 */
package com.galrotro.android.sdk.transaction;

import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies TransactionsClient by passing the current CoreGalroTroApi to the module instance held
 * here. The API provider is read again on every get().
 */
public final class SdkTransactionsModule_ProvideTransactionClientFactory implements Factory<TransactionsClient> {
  private final SdkTransactionsModule module;

  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  public SdkTransactionsModule_ProvideTransactionClientFactory(SdkTransactionsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    this.module = module;
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
  }

  @Override
  public TransactionsClient get() {
    return provideInstance(module, coreGalroTroApiProvider);
  }

  public static TransactionsClient provideInstance(SdkTransactionsModule module,
      Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    // provideInstance resolves the provider before calling the proxy, so the proxy only deals with
    // a concrete CoreGalroTroApi value.
    return proxyProvideTransactionClient(module, coreGalroTroApiProvider.get());
  }

  public static SdkTransactionsModule_ProvideTransactionClientFactory create(
      SdkTransactionsModule module, Provider<CoreGalroTroApi> coreGalroTroApiProvider) {
    return new SdkTransactionsModule_ProvideTransactionClientFactory(module, coreGalroTroApiProvider);
  }

  public static TransactionsClient proxyProvideTransactionClient(SdkTransactionsModule instance,
      CoreGalroTroApi coreGalroTroApi) {
    // checkNotNull turns a null result from the module into an exception with this message instead
    // of passing null on.
    return Preconditions.checkNotNull(instance.provideTransactionClient(coreGalroTroApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
