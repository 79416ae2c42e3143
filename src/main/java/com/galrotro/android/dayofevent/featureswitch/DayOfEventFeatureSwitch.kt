package com.galrotro.android.dayofevent.featureswitch

/**
 * Which optional day-of-event features the host app offers.
 */
interface DayOfEventFeatureSwitch {

    /**
     * False leaves chat out of the contact support actions.
     */
    val supportsChat: Boolean

    /**
     * False hides the tracking heart on generic list rows.
     */
    val supportsEventTracking: Boolean
}
