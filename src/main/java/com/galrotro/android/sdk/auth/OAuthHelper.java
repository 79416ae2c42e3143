/*
 * Assembles the HTTPS authorization URL that starts the code-grant login. It carries the client
 * id, redirect URI, scopes, and a code challenge with its method.
 */
package com.galrotro.android.sdk.auth;

import android.net.Uri;
import android.text.TextUtils;

import java.util.List;

final class OAuthHelper {

    /**
     * Scopes are joined with commas, so ["read","write"] becomes "read,write" before Uri.Builder
     * encodes it. response_type is always code and force_auth_confirmation is always true, and the
     * query parameters appear in the order they are appended.
     */
    public static String getOAuthUrl(String clientId, String redirectUri, List<String> scopes, String codeChallenge, String challengeMethod) {
        return new Uri.Builder()
            .scheme("https")
            .authority("tickets.example")
            .path("oauth2")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("redirect_uri", redirectUri)
            .appendQueryParameter("scope", TextUtils.join(",", scopes))
            .appendQueryParameter("code_challenge", codeChallenge)
            .appendQueryParameter("code_challenge_method", challengeMethod)
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("force_auth_confirmation", "true")
            .build()
            .toString();
    }
}
