package com.galrotro.android.sensor

import rx.Observable

/**
 * Streams the device's tilt as roll and pitch, each between -1 and 1, while registered.
 */
interface TranslationUpdater {
    val rollPitchUpdates: Observable<FloatArray>

    fun resetOrientation()

    fun deviceSupportsParallaxSensors(): Boolean

    fun registerSensorManager()

    fun unregisterSensorManager()
}
