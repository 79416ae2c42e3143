/*
 * Keeps the signed-in user and access token as one pair in a BehaviorRelay that mirrors a
 * credentials store. updateCredentials writes the store first and then publishes to the relay for
 * observers. The constructor loads the stored pair; if there is no token, it clears the store and
 * publishes (null, null), so the relay holds a value from construction onward. Observers get
 * changes through accessTokenUpdates and authUserUpdates, or one snapshot through authUser. The
 * code verifier is passed straight through to the store.
 */
package com.galrotro.android.sdk.auth;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.java.util.Tuple2;

import rx.Observable;
import rx.Single;

/**
 * Deep package-private. Never expose this class publicly
 */
class SdkAuthControllerImpl implements SdkAuthController {
    private final SdkAuthCredentialsStore authCredentialsStore;

    /**
     * Holds the latest pair, with first as the user and second as the token, and replays it to
     * each new subscriber.
     */
    private final BehaviorRelay<Tuple2<AuthUser, AccessToken>> authCredentialsRelay = BehaviorRelay.create();
    /**
     * Fires a null event on each notifyAuthExpiration call, which logOut also makes.
     */
    private final PublishRelay<Void> authExpirationRelay = PublishRelay.create();

    SdkAuthControllerImpl(SdkAuthCredentialsStore authCredentialsStore) {
        this.authCredentialsStore = authCredentialsStore;
        authCredentialsRelay.toSerialized();

        // The store is read only here; afterwards the relay changes only through this class's own
        // calls.
        Tuple2<AuthUser, AccessToken> credentials = authCredentialsStore.getAuthCredentials();
        AuthUser authUser = credentials.first;
        AccessToken accessToken = credentials.second;

        // A user without a token counts as logged out: the user is dropped and the store is wiped,
        // so the two agree.
        if (accessToken == null) {
            authUser = null;
            authCredentialsStore.setAuthCredentials(
                null,
                null
            );
        }

        authCredentialsRelay.call(Tuple2.create(authUser, accessToken));
    }

    @Override
    public void setAuthCredentials(AccessToken accessToken, AuthUser authUser) {
        // Same rule as the constructor: a null token forces a null user, so this path never
        // publishes (user, null).
        if (accessToken == null) {
            authUser = null;
        }

        updateCredentials(accessToken, authUser);
    }

    @Override
    public void setUpdatedUser(AuthUser user) {
        Tuple2<AuthUser, AccessToken> currentCredentials = authCredentialsRelay.getValue();
        // The user is replaced only when a token exists; with (oldUser, tokenA) current,
        // setUpdatedUser(newUser) stores and publishes (newUser, tokenA).
        if (currentCredentials != null && currentCredentials.second != null) {
            updateCredentials(currentCredentials.second, user);
        } else {
            // No access token exists, assume that the user is logged out, then.
            authCredentialsRelay.call(Tuple2.create(null, null));
        }
    }

    private void updateCredentials(AccessToken token, AuthUser user) {
        // The store is written before the relay, so by the time subscribers see the pair the store
        // call has returned.
        authCredentialsStore.setAuthCredentials(
            user,
            token
        );

        authCredentialsRelay.call(
            Tuple2.create(
                user,
                token
            )
        );
    }

    @Override
    public Observable<AccessToken> accessTokenUpdates() {
        // distinctUntilChanged compares with equals, so changing only the user does not re-emit
        // the same token; the current token is replayed on subscribe.
        return authCredentialsRelay
            .map(authUserAccessTokenTuple2 -> authUserAccessTokenTuple2.second)
            .distinctUntilChanged();
    }

    @Override
    public Single<AuthUser> authUser() {
        // take(1) turns the replayed current user, which may be null, into a Single; the relay
        // always holds a value, so it resolves at once.
        return authCredentialsRelay
            .map(authUserAccessTokenTuple2 -> authUserAccessTokenTuple2.first)
            .take(1)
            .toSingle();
    }

    @Override
    public Observable<AuthUser> authUserUpdates() {
        return authCredentialsRelay
            .map(authUserAccessTokenTuple2 -> authUserAccessTokenTuple2.first)
            .distinctUntilChanged();
    }

    @Override
    public Single<Integer> sgUserId() {
        // A null user maps to a null id instead of an error.
        return authUser().map(authUser -> authUser == null ? null : authUser.id);
    }

    @Override
    public boolean isLoggedIn() {
        // Needs both a user and a token; a user whose token is null is reported as logged out.
        Tuple2<AuthUser, AccessToken> value = authCredentialsRelay.getValue();

        return value != null && value.first != null && value.second != null;
    }

    public void notifyAuthExpiration() {
        authExpirationRelay.call(null);
    }

    @Override
    public void setCodeVerifier(String codeVerifier) {
        authCredentialsStore.setCodeVerifier(codeVerifier);
    }

    @Override
    public String getCodeVerifier() {
        return authCredentialsStore.getCodeVerifier();
    }

    @Override
    public void logOut() {
        // The store is cleared and (null, null) is published before the expiration event, so
        // listeners of that event already see isLoggedIn() as false.
        updateCredentials(null, null);

        notifyAuthExpiration();
    }

    @Override
    public AccessToken getAccessToken() {
        // The constructor's first emission means getValue() is not null here, so this returns the
        // token or null.
        return authCredentialsRelay.getValue().second;
    }
}
