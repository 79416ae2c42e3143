/*
 * Supplies the connectivity broadcast Observable for injection: get reads a Context from the
 * provider and passes it to the module's provide method. The factory holds no cached instance, so
 * each get asks the module again with a freshly provided Context. A null result from the module is
 * rejected with a NullPointerException that carries a fixed message.
 */
package com.galrotro.android.rx.broadcast;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory implements Factory<Observable<BroadcastObservable.Broadcast>> {
  private final RxBroadcastModule module;
  private final Provider<Context> contextProvider;

  public RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory(RxBroadcastModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Observable<BroadcastObservable.Broadcast> get() {
    return provideInstance(module, contextProvider);
  }

  public static Observable<BroadcastObservable.Broadcast> provideInstance(RxBroadcastModule module, Provider<Context> contextProvider) {
    // The Context is fetched from its provider on each call.
    return proxyProvideConnectivityActionBroadcastObservable(module, contextProvider.get());
  }

  public static RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory create(RxBroadcastModule module, Provider<Context> contextProvider) {
    return new RxBroadcastModule_ProvideConnectivityActionBroadcastObservableFactory(module, contextProvider);
  }

  public static Observable<BroadcastObservable.Broadcast> proxyProvideConnectivityActionBroadcastObservable(RxBroadcastModule instance, Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideConnectivityActionBroadcastObservable(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
