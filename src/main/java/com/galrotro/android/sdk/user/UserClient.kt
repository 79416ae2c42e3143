package com.galrotro.android.sdk.user

import androidx.annotation.WorkerThread
import com.galrotro.api.model.SgUser

/**
 * Every call blocks on a network request, so callers must stay off the main thread.
 */
public interface UserClient {
    /**
     * Verify a user's phone using the pin sent to them by GalroTro
     */
    @WorkerThread
    @Throws(UserNotAuthenticatedException::class)
    public fun verifyUserPhone(phoneNumber: String, verificationCode: String): SgUser

    /**
     * Request that a new verification code be sent via text to the user's phone number.
     */
    @WorkerThread
    @Throws(UserNotAuthenticatedException::class)
    public fun resendVerificationCode(phoneNumber: String): Void?

    /**
     * Update the GalroTro user's phone number
     */
    @WorkerThread
    @Throws(UserNotAuthenticatedException::class)
    public fun updatePhoneNumber(phoneNumber: String): SgUser
}
