/*
 * Adds one AppInitializable to a Dagger multibound set; its initialize hands the Application to
 * MapboxInitializer.init wherever that set is run.
 */
package com.galrotro.android.mapbox

import android.app.Application
import com.galrotro.android.contract.AppInitializable
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class MapboxModule {

    @Provides
    @IntoSet
    fun provideMapboxAppInitializable(): AppInitializable {
        return object : AppInitializable {
            override fun initialize(application: Application) {
                MapboxInitializer.init(application)
            }
        }
    }
}
