/*
 * Dependency-free Dagger factory that returns the interceptor list from the static
 * SdkTicketsModule.provideTicketPicassoInterceptors and fails if that method returns null.
 */
package com.galrotro.android.sdk.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

public final class SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory implements Factory<List<Interceptor>> {
  /**
   * The factory holds no state, so create() returns this one shared instance instead of allocating
   * a new one.
   */
  private static final SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory INSTANCE = new SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory();

  @Override
  public List<Interceptor> get() {
    return provideInstance();
  }

  public static List<Interceptor> provideInstance() {
    return proxyProvideTicketPicassoInterceptors();
  }

  public static SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory create() {
    return INSTANCE;
  }

  public static List<Interceptor> proxyProvideTicketPicassoInterceptors() {
    return Preconditions.checkNotNull(SdkTicketsModule.provideTicketPicassoInterceptors(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
