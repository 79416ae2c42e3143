package com.galrotro.android.sdk.api

/** GalroTroBuilder.build() was called without setInstanceName. */
class NoInstanceNameProvidedException : IllegalStateException("An instance name is required: call setInstanceName before build()")
