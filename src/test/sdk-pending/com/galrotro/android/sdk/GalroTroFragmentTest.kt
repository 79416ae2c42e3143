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
        val wallet = GalroTroFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, wallet).commitNow()

        val child = wallet.childFragmentManager.findFragmentById(com.galrotro.android.sdk.R.id.sg_fragment_container)
        assertTrue(child is MyTicketsBuzzfeedFragment)
    }
}
