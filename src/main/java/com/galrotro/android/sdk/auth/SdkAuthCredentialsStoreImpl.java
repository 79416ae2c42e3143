/*
 * Persists the signed-in user, its access token and an OAuth code verifier as strings in one
 * private SharedPreferences file. The user is stored as Gson JSON and the token as its raw string,
 * and reads rebuild both objects for getAuthCredentials to pair. Reads also repair the file: an
 * empty token removes the stored user, and user JSON that fails to parse is removed. Writes use
 * apply, which commits to disk in the background while later reads through the same
 * SharedPreferences see the new value at once.
 */
package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.galrotro.android.gson.GalroTroGson;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.java.util.SgTextUtils;
import com.galrotro.java.util.Tuple2;

class SdkAuthCredentialsStoreImpl implements SdkAuthCredentialsStore {
    private static final String KEY_SHARED_PREFS = "sge_android_sdk_auth_prefs";
    private static final String KEY_AUTH_USER = "currentUser";
    private static final String KEY_ACCESS_TOKEN = "currentUserToken";
    private static final String KEY_OAUTH_CODE_VERIFIER = "codeVerifier";

    private SharedPreferences sharedPreferences;

    SdkAuthCredentialsStoreImpl(Context context) {
        sharedPreferences = context.getSharedPreferences(KEY_SHARED_PREFS, Context.MODE_PRIVATE);

        // preload the prefs; a missing access token clears any stored auth user
        getAccessToken();
    }

    @Override
    public void setAuthCredentials(AuthUser authUser, AccessToken accessToken) {
        // Each value gets its own apply; a null for either removes that key, since putString with
        // a null value removes the entry.
        setAuthUser(authUser);
        setAccessToken(accessToken);
    }

    private void setAuthUser(AuthUser authUser) {
        String json = null;
        if (authUser != null) {
            Gson gson = GalroTroGson.INSTANCE.getStandardGson();
            json = gson.toJson(authUser);
        }

        sharedPreferences.edit().putString(KEY_AUTH_USER, json).apply();
    }

    private void setAccessToken(AccessToken accessToken) {
        sharedPreferences.edit().putString(KEY_ACCESS_TOKEN, accessToken == null ? null : accessToken.getAccessTokenString()).apply();
    }

    @Override
    public Tuple2<AuthUser, AccessToken> getAuthCredentials() {
        return Tuple2.create(getAuthUser(), getAccessToken());
    }

    @Override
    public void setCodeVerifier(String codeVerifier) {
        sharedPreferences.edit().putString(KEY_OAUTH_CODE_VERIFIER, codeVerifier).apply();
    }

    @Override
    public String getCodeVerifier() {
        return sharedPreferences.getString(KEY_OAUTH_CODE_VERIFIER, null);
    }

    private AccessToken getAccessToken() {
        String token = sharedPreferences.getString(KEY_ACCESS_TOKEN, null);
        // Null and empty strings both count as missing, and removing the user key keeps a user
        // from being read back without a token.
        if (SgTextUtils.isEmpty(token)) {
            sharedPreferences.edit().remove(KEY_AUTH_USER).apply();
            return null; // we will consider no access token as no auth user
        }

        return new AccessToken(token);
    }

    private AuthUser getAuthUser() {
        AuthUser authUser = null;
        String authUserString = sharedPreferences.getString(KEY_AUTH_USER, null);
        try {
            // if somehow the auth user payload is corrupt, destroy the user and set it to logged out
            if (!SgTextUtils.isEmpty(authUserString)) {
                Gson gson = GalroTroGson.INSTANCE.getStandardGson();
                authUser = gson.fromJson(authUserString, AuthUser.class);
            }
        } catch (Throwable throwable) {
            // Any Throwable from Gson, not only a parse error, lands here and clears the stored
            // user.
            sharedPreferences.edit().remove(KEY_AUTH_USER).apply();
            return null;
        }

        return authUser;
    }
}
