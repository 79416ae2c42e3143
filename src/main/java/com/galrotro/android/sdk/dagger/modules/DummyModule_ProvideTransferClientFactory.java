/*
 * create returns one shared factory kept in a holder class, yet each get builds a fresh
 * DummyModule and asks it for a TransferClient, rejecting null with a NullPointerException.
 */
package com.galrotro.android.sdk.dagger.modules;

import com.galrotro.android.sdk.transfer.TransferClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DummyModule_ProvideTransferClientFactory implements Factory<TransferClient> {
  @Override
  public TransferClient get() {
    return provideInstance();
  }

  public static TransferClient provideInstance() {
    return proxyProvideTransferClient(new DummyModule());
  }

  public static DummyModule_ProvideTransferClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TransferClient proxyProvideTransferClient(DummyModule instance) {
    return Preconditions.checkNotNull(instance.provideTransferClient(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE, and the JVM runs that
   * initialization once.
   */
  private static final class InstanceHolder {
    private static final DummyModule_ProvideTransferClientFactory INSTANCE = new DummyModule_ProvideTransferClientFactory();
  }
}
