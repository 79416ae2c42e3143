/*
 * Checks that, once a user is signed in through SdkTestEnv, the app's GalroTro wrapper layout
 * hosts a GalroTroFragment whose child container shows MyTicketsBuzzfeedFragment. The host is a
 * bare AppCompatActivity given an AppCompat theme before setup, because AppCompat widgets need one
 * to inflate.
 */
package com.galrotro.android.sdk

import androidx.appcompat.app.AppCompatActivity
import com.galrotro.android.dayofevent.mytickets.MyTicketsBuzzfeedFragment
import com.galrotro.android.sdk.ui.GalroTroFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalroTroFragmentTest {

    @Test
    fun walletFragmentHostsTheMyTicketsFeed() {
        SdkTestEnv.signIn()
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        // The app's GalroTro tab holds the wallet in its layout.
        activity.setContentView(com.sportinginnovations.elreno.R.layout.galrotro_wrapper)
        // The tag "galrotroFragment" must match the tag the galrotro_wrapper layout gives the
        // fragment, or the cast fails.
        val wallet = activity.supportFragmentManager.findFragmentByTag("galrotroFragment") as GalroTroFragment

        // The child is looked up by the container id from the SDK's own resources, not the app's.
        val child = wallet.childFragmentManager.findFragmentById(com.galrotro.android.sdk.R.id.sg_fragment_container)
        assertTrue(child is MyTicketsBuzzfeedFragment)
    }
}
