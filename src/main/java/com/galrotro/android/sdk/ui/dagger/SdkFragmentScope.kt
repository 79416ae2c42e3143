package com.galrotro.android.sdk.ui.dagger

import javax.inject.Scope

/** One instance per fragment subcomponent. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SdkFragmentScope
