/*
 * Factory that creates a new SensorTranslationUpdater for the given context on every call.
 */
package com.galrotro.android.sensor

import android.content.Context

class SensorTranslationUpdaterModule {

    fun provideSensorTranslationModule(context: Context): TranslationUpdater {
        return SensorTranslationUpdater(context)
    }
}
