/*
 * Sets the sign-in button's OAuthClient field from a Dagger provider, asking the provider once for
 * each injectMembers call.
 */
package com.galrotro.android.sdk.oauth;

import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalroTroSignInButton_MembersInjector implements MembersInjector<GalroTroSignInButton> {
  private final Provider<OAuthClient> oAuthClientProvider;

  public GalroTroSignInButton_MembersInjector(Provider<OAuthClient> oAuthClientProvider) {
    this.oAuthClientProvider = oAuthClientProvider;
  }

  public static MembersInjector<GalroTroSignInButton> create(Provider<OAuthClient> oAuthClientProvider) {
    return new GalroTroSignInButton_MembersInjector(oAuthClientProvider);
  }

  @Override
  public void injectMembers(GalroTroSignInButton instance) {
    injectOAuthClient(instance, oAuthClientProvider.get());
  }

    /**
     * Writes the package-visible field directly, so the same injection also works with a client
     * already in hand.
     */
    public static void injectOAuthClient(GalroTroSignInButton instance, OAuthClient oAuthClient) {
        instance.oAuthClient = oAuthClient;
    }
}
