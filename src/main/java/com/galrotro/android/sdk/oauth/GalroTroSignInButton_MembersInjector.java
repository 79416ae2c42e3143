package com.galrotro.android.sdk.oauth;

import com.galrotro.android.sdk.auth.OAuthClient;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so oAuthClient must stay non-private.
 */
public final class GalroTroSignInButton_MembersInjector implements MembersInjector<GalroTroSignInButton> {
    public static void injectOAuthClient(GalroTroSignInButton instance, OAuthClient oAuthClient) {
        instance.oAuthClient = oAuthClient;
    }
}
