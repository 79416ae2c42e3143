package com.galrotro.android.sdk.auth;

import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.java.util.Tuple2;

/**
 * Stores the access token and the authenticated user
 * <p>
 * Deep package-private. Should never be accessed from publicly
 */
interface SdkAuthCredentialsStore {

    /**
     * Sets the access token to be used for further API calls and the authenticated user
     *
     * @param authUser  The authenticated user or null
     * @param newToken The new access token to use or null
     */
    void setAuthCredentials(AuthUser authUser, AccessToken newToken);

    /**
     * Returns the stored credentials
     *
     * @return Tuple containing the authenticated user as well as the current access token, each null if not yet present
     */
    Tuple2<AuthUser, AccessToken> getAuthCredentials();

    /**
     * Sets the code verifier to be used in the current oauth flow
     *
     * @param codeVerifier The code verifier for the current flow
     */
    void setCodeVerifier(String codeVerifier);

    /**
     * Returns a previously stored code verifier or null if unavailable
     *
     * @return The code verifier if currently available, or null
     */
    String getCodeVerifier();
}
