/*
 * Fills an already-constructed AuthUserSyncWorker with its two dependencies rather than passing
 * them to a constructor. injectMembers asks each provider for a value at call time, the API first
 * and then the auth controller, and hands each value to a static setter; component code can also
 * call those setters one field at a time.
 */
package com.galrotro.android.sdk.auth.sync;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.CoreGalroTroApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the worker's coreGalroTroApi and authController fields directly, so those fields must stay
 * non-private and in this package.
 */
public final class AuthUserSyncWorker_MembersInjector implements MembersInjector<AuthUserSyncWorker> {
  private final Provider<CoreGalroTroApi> coreGalroTroApiProvider;

  private final Provider<AuthController> authControllerProvider;

  public AuthUserSyncWorker_MembersInjector(Provider<CoreGalroTroApi> coreGalroTroApiProvider,
      Provider<AuthController> authControllerProvider) {
    this.coreGalroTroApiProvider = coreGalroTroApiProvider;
    this.authControllerProvider = authControllerProvider;
  }

  @Override
  public void injectMembers(
      AuthUserSyncWorker instance) {
    // No null check is made, so whatever a provider returns is assigned as is.
    injectCoreGalroTroApi(instance, coreGalroTroApiProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  public static void injectCoreGalroTroApi(AuthUserSyncWorker instance,
      CoreGalroTroApi coreGalroTroApi) {
    instance.coreGalroTroApi = coreGalroTroApi;
  }

  public static void injectAuthController(AuthUserSyncWorker instance,
      AuthController authController) {
    instance.authController = authController;
  }
}
