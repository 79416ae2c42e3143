/*
 * Turns rotation-vector sensor events into roll and pitch values between -1 and 1, measured
 * against a reference orientation. The first event after creation or resetOrientation stores that
 * reference in targetMatrix. Each later event is compared with it through getAngleChange, scaled,
 * clamped and filtered for sudden jumps, then published through rollPitchUpdates. Callers register
 * the listener to start events and unregister it to stop them.
 */
package com.galrotro.android.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.jakewharton.rxrelay.BehaviorRelay
import rx.Observable
import kotlin.math.PI

internal class SensorTranslationUpdater(private val context: Context): TranslationUpdater, SensorEventListener {

    companion object

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val sensor: Sensor? = sensorManager.getDefaultSensor(getSensorType())

    /**
     * Reused output array: index 0 holds roll and index 1 holds the negated pitch.
     */
    private val rollPitchVectors = FloatArray(2)

    private val tempOrientationVector = FloatArray(3)
    private val orientationVector = FloatArray(3)
    private val targetMatrix = FloatArray(16)
    private val rotationMatrix = FloatArray(16)

    private var lastAccuracy: Int = 0
    private var targetSet = false
    private var truncatedRotationVector: FloatArray? = null

    private var firstSensorEvent: Boolean = true

    private val _rollPitchUpdates = BehaviorRelay.create<FloatArray>()
    override val rollPitchUpdates: Observable<FloatArray> = _rollPitchUpdates.onBackpressureLatest()

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        lastAccuracy = accuracy
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if(event == null) return

        val sensor = event.sensor

        // ignore other sensors
        if(sensor.type != getSensorType()) return

        val rotationVector = event.toRotationVector()

        // getAngleChange fills azimuth, pitch and roll in radians, relative to the stored
        // reference matrix.
        if(targetSet) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, rotationVector)
            SensorManager.getAngleChange(tempOrientationVector, rotationMatrix, targetMatrix)

            // Dividing by π and doubling maps ±90° to ±1, so 0.5 rad becomes about 0.318; anything
            // beyond that range is clamped to ±1.
            for (i in 0.until(tempOrientationVector.size)) {
                tempOrientationVector[i] /= PI.toFloat()
                tempOrientationVector[i] *= 2.0f
                if (tempOrientationVector[i] > 1) {
                    tempOrientationVector[i] = 1.0f
                } else if (tempOrientationVector[i] < -1) {
                    tempOrientationVector[i] = -1.0f
                }

                // This prevents us from getting big inconsistent jumps in the movement of the screen
                if(firstSensorEvent || Math.abs(tempOrientationVector[i] - orientationVector[i]) < 0.2f) {
                    // Taken on the first event, or when the axis moved less than 0.2 from its last
                    // accepted value; otherwise the axis keeps its previous value.
                    orientationVector[i] = tempOrientationVector[i]
                }
            }

            firstSensorEvent = false

            rollPitchVectors[0] = orientationVector[2]
            rollPitchVectors[1] = -orientationVector[1]

            _rollPitchUpdates.call(rollPitchVectors)
        } else {
            SensorManager.getRotationMatrixFromVector(targetMatrix, rotationVector)

            targetSet = true
        }
    }

    /**
     * Checks if there are more than 4 elements in the event, and only grabs the first 4
     */
    private fun SensorEvent.toRotationVector(): FloatArray {
        // When the event carries more than four values, only the first four are copied into a
        // reused buffer; shorter arrays are cloned.
        return if(this.values.size > 4) {
            if(truncatedRotationVector == null) {
                truncatedRotationVector = FloatArray(4)
            }

            System.arraycopy(this.values, 0, truncatedRotationVector!!, 0, 4)

            truncatedRotationVector!!
        } else {
            this.values.clone()
        }
    }

    /**
     * The next event becomes the new reference, and the jump filter is skipped for the first
     * reading after it.
     */
    override fun resetOrientation() {
        targetSet = false
        firstSensorEvent = true
    }

    override fun deviceSupportsParallaxSensors(): Boolean {
        return sensor != null
    }

    override fun registerSensorManager() {
        // Nothing is registered when no sensor of the chosen type exists; 8000 µs asks for about
        // 125 events per second.
        if (sensor != null) {
            // sampling period in microseconds
            sensorManager.registerListener(this, sensor, 8000)
        }
    }

    override fun unregisterSensorManager() {
        sensorManager.unregisterListener(this)
    }
}
