/*
 * A Dagger module that binds UserClient to UserClientImpl, built from the injected Context, auth
 * controller and API.
 */
package com.galrotro.android.sdk.users

import android.content.Context
import com.galrotro.android.sdk.auth.SdkAuthController
import com.galrotro.android.sdk.network.SdkApi
import com.galrotro.android.sdk.user.UserClient
import dagger.Module
import dagger.Provides

@Module
public class SdkUsersModule {

    /**
     * With no scope annotation, Dagger builds a new instance for each injection.
     */
    @Provides
    internal fun provideUserClient(
        context: Context,
        sdkAuthController: SdkAuthController,
        sdkApi: SdkApi,
    ): UserClient = UserClientImpl(
        context = context,
        sdkAuthController = sdkAuthController,
        sdkApi = sdkApi,
    )
}
