/*
 * Implements UserClient by blocking the calling thread on SdkApi calls, storing each returned
 * AuthUser with the auth controller, and converting it to an SgUser for callers.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.contract.AuthController
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.UserClient
import com.galrotro.android.sdk.user.UserNotAuthenticatedException
import com.galrotro.android.utilities.UserUtils
import com.galrotro.api.model.AuthUser
import com.galrotro.api.model.SgUser

internal class UserClientImpl(
    private val context: Context,
    private val sdkAuthController: AuthController,
    private val sdkApi: SdkApi,
) : UserClient {

    override fun verifyUserPhone(phoneNumber: String, verificationCode: String): SgUser {
        // setUpdatedUser runs on success before the blocking value is returned, so the controller
        // already holds the new user when it is converted below.
        val authUser: AuthUser = sdkApi.verifyPhone(phoneNumber, verificationCode)
            .doOnSuccess(sdkAuthController::setUpdatedUser)
            .toBlocking()
            .value()
        return UserUtils.toSgUser(context, authUser)
    }

    override fun resendVerificationCode(phoneNumber: String): Void? {
        return sdkApi.resendVerifyPhone(phoneNumber)
            .toBlocking()
            .value()
    }

    override fun updatePhoneNumber(phoneNumber: String): SgUser {
        // The update needs the stored user id; a null id throws UserNotAuthenticatedException
        // inside flatMap, failing the Single before any update request is sent.
        val authUser: AuthUser = sdkAuthController.sgUserId()
            .flatMap { userId ->
                userId ?: throw UserNotAuthenticatedException()
                sdkApi.updateAccount(userId, mutableMapOf("mobile_phone" to phoneNumber))
            }
            .doOnSuccess(sdkAuthController::setUpdatedUser)
            .toBlocking()
            .value()
        return UserUtils.toSgUser(context, authUser)
    }
}
