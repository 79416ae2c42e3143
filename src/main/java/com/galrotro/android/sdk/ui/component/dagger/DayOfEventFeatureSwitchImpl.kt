package com.galrotro.android.sdk.ui.component.dagger

import com.galrotro.android.dayofevent.featureswitch.DayOfEventFeatureSwitch

/**
 * The SDK has no chat (SdkChatModule) and no event tracking (SdkDummyTrackingModule).
 */
internal class DayOfEventFeatureSwitchImpl : DayOfEventFeatureSwitch {
    override val supportsChat: Boolean = false

    override val supportsEventTracking: Boolean = false
}
