/*
 * Dagger module that binds SdkAuthControllerImpl to AccessTokenProvider, AuthController and
 * SdkAuthController, and binds OAuthClientImpl to OAuthClient and OAuthClientPrivate. Consumers of
 * these interfaces therefore receive those implementations, and the flow delegate is supplied
 * through the constructor.
 */
package com.galrotro.android.sdk.auth

import com.galrotro.android.contract.AccessTokenProvider
import com.galrotro.android.contract.AuthController
import dagger.Module
import dagger.Provides

@Module
class OAuthClientModule(
    private val authFlowDelegate: OAuthFlowDelegate
) {
    /**
     * Dagger does not build this binding: it returns the instance passed to the module.
     */
    @Provides
    internal fun providesOAuthFlowDelegate(): OAuthFlowDelegate {
        return authFlowDelegate
    }

    @Provides
    internal fun provideAccessTokenProvider(authController: SdkAuthControllerImpl): AccessTokenProvider {
        return authController
    }

    @Provides
    internal fun provideAuthController(authController: SdkAuthControllerImpl): AuthController {
        return authController
    }

    @Provides
    internal fun provideSdkAuthController(sdkAuthController: SdkAuthControllerImpl): SdkAuthController {
        return sdkAuthController
    }

    @Provides
    internal fun provideSdkAuthCredentialsStore(sdkAuthCredentialsStore: SdkAuthCredentialsStoreImpl): SdkAuthCredentialsStore {
        return sdkAuthCredentialsStore
    }

    @Provides
    internal fun providesOAuthClient(oAuthClient: OAuthClientImpl): OAuthClient {
        return oAuthClient
    }

    @Provides
    internal fun providesOAuthClientPrivate(oAuthClient: OAuthClientImpl): OAuthClientPrivate {
        return oAuthClient
    }
}
