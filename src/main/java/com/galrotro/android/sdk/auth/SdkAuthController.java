package com.galrotro.android.sdk.auth;

import com.galrotro.android.contract.AuthController;

/**
 * Adds PKCE verifier storage and sign-out to the public AuthController for use inside the SDK.
 */
public interface SdkAuthController extends AuthController {

    /**
     * Sets the code verifier to be used in the current oauth flow.
     * Should be called before any redirect to the login page is done
     *
     * @param codeVerifier The code verifier that will be used in the current flow
     */
    void setCodeVerifier(String codeVerifier);

    /**
     * Returns the previously saved code verifier
     *
     * @return The currently saved code verifier or null if none exists
     */
    String getCodeVerifier();

    /**
     * Signs the current user out of the SDK
     */
    void logOut();
}
