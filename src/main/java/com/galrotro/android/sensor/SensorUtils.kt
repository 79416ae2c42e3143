/*
 * Picks the game rotation vector sensor on API 18 and above, and the standard rotation vector on
 * older versions.
 */
package com.galrotro.android.sensor

import android.hardware.Sensor
import android.os.Build

internal fun getSensorType(): Int {
    return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
        Sensor.TYPE_GAME_ROTATION_VECTOR
    } else {
        Sensor.TYPE_ROTATION_VECTOR
    }
}
