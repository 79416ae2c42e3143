package com.galrotro.android.sdk.ui.dagger

import dagger.Module

/** SdkUiComponent's own bindings: none beyond those SdkComponent exposes. */
@Module
class SdkUiModule
