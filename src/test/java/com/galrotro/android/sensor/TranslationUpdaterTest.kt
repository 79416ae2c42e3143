/*
 * Checks the parallax updater against Robolectric's sensor manager. A game rotation vector sensor
 * is added, or not, and the updater is built by its module. Once registered, it is fed quaternion
 * readings and publishes roll and pitch on rollPitchUpdates. resetOrientation makes the next
 * reading the new baseline, and unregistering removes the listener.
 */
package com.galrotro.android.sensor

import android.hardware.Sensor
import android.hardware.SensorManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * The event tickets' parallax: the device's tilt from its first reading, as roll and pitch
 * between -1 and 1, a jump left out; without the sensor, no parallax.
 */
@RunWith(RobolectricTestRunner::class)
class TranslationUpdaterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val sensors = context.getSystemService(SensorManager::class.java)

    /** A reading turned by [angle] about the device's y axis (roll) or x axis (pitch). */
    private fun tilt(sensor: Sensor, angle: Double, aboutY: Boolean) {
        // Readings are a unit quaternion x, y, z, w plus a fifth accuracy entry; a turn puts
        // sin(angle/2) on its axis and cos(angle/2) in w, so PI/4 gives about 0.383 and 0.924.
        val s = sin(angle / 2).toFloat()
        val values = if (aboutY) floatArrayOf(0f, s, 0f, cos(angle / 2).toFloat(), 0f)
                     else floatArrayOf(s, 0f, 0f, cos(angle / 2).toFloat(), 0f)
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build())
    }

    @Test
    fun tiltIsMeasuredFromTheFirstReadingClampedAndAJumpIsLeftOut() {
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR)
        shadowOf(sensors).addSensor(sensor)
        val updater = SensorTranslationUpdaterModule().provideSensorTranslationModule(context)
        assertTrue(updater.deviceSupportsParallaxSensors())
        updater.registerSensorManager()
        val seen = mutableListOf<FloatArray>()
        // Each emission is cloned so the list keeps the values as they were when sent.
        updater.rollPitchUpdates.subscribe { seen.add(it.clone()) }

        tilt(sensor, 0.0, aboutY = false)
        // The first reading only sets the baseline, so nothing is published.
        assertTrue(seen.isEmpty())
        tilt(sensor, PI / 4, aboutY = false)
        // A PI/4 pitch reads as 0.5 in magnitude, with roll staying at 0.
        assertEquals(0.5f, abs(seen.last()[1]), 0.01f)
        assertEquals(0f, seen.last()[0], 0.01f)
        tilt(sensor, PI / 4 + 0.9, aboutY = false)
        // A further 0.9 rad jump leaves the last value at 0.5, so the jump was not published.
        assertEquals(0.5f, abs(seen.last()[1]), 0.01f)

        updater.resetOrientation()
        tilt(sensor, 0.0, aboutY = true)
        tilt(sensor, 3 * PI / 4, aboutY = true)
        // After the reset, 3*PI/4 of roll lies past the range and is clamped to 1.
        assertEquals(1f, abs(seen.last()[0]), 0.001f)

        updater.unregisterSensorManager()
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }

    @Test
    fun withoutTheSensorThereIsNoParallaxAndNothingListens() {
        val updater = SensorTranslationUpdaterModule().provideSensorTranslationModule(context)
        assertFalse(updater.deviceSupportsParallaxSensors())
        updater.registerSensorManager()
        // Without the sensor, registering adds no listener.
        assertTrue(shadowOf(sensors).listeners.isEmpty())
    }
}
