/*
 * Makes the PKCE pair used in sign-in. A random verifier is encoded as URL-safe Base64 without
 * padding or line breaks, and its challenge is the same encoding of its SHA-256 hash.
 */
package com.galrotro.android.sdk.auth

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/**
 * PKCE (RFC 7636): a random verifier, and its S256 challenge that goes into the sign-in URL.
 */
object CodeVerifierUtil {
    private const val VERIFIER_BYTES = 64
    private const val ENCODING = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    @JvmStatic
    fun generateRandomCodeVerifier(): String {
        // 64 bytes are 512 bits, which encode to 86 characters, within the allowed 43 to 128.
        val bytes = ByteArray(VERIFIER_BYTES)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, ENCODING)
    }

    @JvmStatic
    fun deriveCodeVerifierChallenge(codeVerifier: String): String {
        // The 32-byte hash encodes to 43 characters.
        val hash = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(hash, ENCODING)
    }

    @JvmStatic
    fun getCodeVerifierChallengeMethod(): String = "S256"
}
