/*
 * Checks that the Mapbox initializable from MapboxModule sets the access token from the app's
 * string resource on its first initialize, and that a second initialize leaves alone a token
 * changed in between.
 */
package com.galrotro.android.mapbox

import com.mapbox.mapboxsdk.Mapbox
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MapboxStartTest {
    @Test
    fun startUpSetsTheTokenOnce() {
        val app = RuntimeEnvironment.getApplication()
        val initializable = MapboxModule().provideMapboxAppInitializable()
        initializable.initialize(app)
        assertEquals(app.getString(R.string.sg_mapbox_access_token), Mapbox.getAccessToken())
        Mapbox.setAccessToken("pk.changed")
        initializable.initialize(app)
        assertEquals("pk.changed", Mapbox.getAccessToken())
    }
}
