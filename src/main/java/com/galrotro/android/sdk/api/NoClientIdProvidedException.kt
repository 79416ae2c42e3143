package com.galrotro.android.sdk.api

/** GalroTroBuilder.build() was called without setClientId. */
class NoClientIdProvidedException : IllegalStateException("A client id is required: call setClientId before build()")
