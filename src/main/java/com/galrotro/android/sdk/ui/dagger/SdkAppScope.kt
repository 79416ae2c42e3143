package com.galrotro.android.sdk.ui.dagger

import javax.inject.Scope

/** One instance per SdkUiComponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkAppScope
